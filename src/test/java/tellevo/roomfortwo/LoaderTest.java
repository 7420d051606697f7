/*
 * Launches through the stub loader with this class as the game: the loader calls its main with the
 * remaining argument, while stderr is captured to find the mod's log line.
 */
package tellevo.roomfortwo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.loader.StubLoader;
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
            // This is restored in finally even if launching throws.
            System.setErr(err);
        }
        assertTrue(log.toString().contains("roomfortwo - Room For Two loaded"), log::toString);
        assertArrayEquals(new String[] {"world"}, gameArgs);
    }
}
