package tellevo.roomfortwo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.loader.StubLoader;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

public class LoaderTest {
    static String[] gameArgs;

    public static void main(String[] args) { gameArgs = args; }

    @Test
    void startLoadsTheModThenRunsTheGame() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            StubLoader.main(new String[] {LoaderTest.class.getName(), "world"});
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("roomfortwo - Room For Two loaded"), log::toString);
        assertArrayEquals(new String[] {"world"}, gameArgs);
        // BedBlockMixin answers a use on the client side; the bed alone would pass.
        class_1937 level = new class_638();
        class_2338 pos = new class_2338(0, 0, 0);
        assertEquals(class_1269.field_21466, new class_2244().method_9534(level.method_8320(pos), level, pos, null, null, null));
    }
}
