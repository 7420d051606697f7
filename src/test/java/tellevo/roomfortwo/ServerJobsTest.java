/*
 * Exercises bed and villager clicks on a non-client stub level that holds one bed, with its foot
 * at (0,64,0) and its head one facing step on at (0,64,1). The tests check the result constant,
 * where players sleep, the message shown, which blocks remain, and villagers' pose and box.
 */
package tellevo.roomfortwo;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
    private final class_1937 level = new class_1937(false);
    private final class_2244 bed = new class_2244();
    private final class_2338 head = new class_2338(0, 64, 1);
    private final class_2338 foot = new class_2338(0, 64, 0);
    private final class_1657 player = new class_1657(level);

    ServerJobsTest() {
        level.setBlockState(head, bedPart(class_2742.field_12560));
        level.setBlockState(foot, bedPart(class_2742.field_12557));
    }

    private class_2680 bedPart(class_2742 part) {
        return new class_2680(bed).with(class_2741.field_12483, part).with(class_2244.field_11177, class_2350.field_11035);
    }

    private class_1269 use(class_1937 level, class_2338 pos, class_1657 player) {
        return bed.method_9534(level.method_8320(pos), level, pos, player, class_1268.field_5808, null);
    }

    @Test
    void twoPlayersShareOneBedFromHeadAndFoot() {
        class_1657 second = new class_1657(level);
        assertEquals(class_1269.field_5812, use(level, head, player));
        assertEquals(class_1269.field_5812, use(level, foot, second));
        // Both players sleep at the head, so a foot click sleeps there too.
        assertEquals(head, player.sleepingPos);
        assertEquals(head, second.sleepingPos);
    }

    @Test
    void bedUseWithoutSleep() {
        assertEquals(class_1269.field_21466, use(new class_638(), head, player));
        // With no bed at the head, the foot alone does not let the player sleep.
        level.setBlockState(head, new class_2680(new class_2248()));
        assertEquals(class_1269.field_21466, use(level, foot, player));
        assertFalse(player.method_6113());

        level.setBlockState(head, bedPart(class_2742.field_12560));
        // By day the stub player refuses, and its daytime text shows above the hotbar, yet the use
        // still returns field_5812.
        level.day = true;
        assertEquals(class_1269.field_5812, use(level, head, player));
        assertEquals("You can sleep only at night or during thunderstorms", player.shownMessage.text());
        assertTrue(player.shownAboveHotbar);
        assertFalse(player.method_6113());

        level.day = false;
        // This is cleared so the next check proves that the already-asleep problem, whose message
        // is null, shows nothing.
        player.shownMessage = null;
        player.startSleeping(foot, class_2350.field_11035);
        assertEquals(class_1269.field_5812, use(level, head, player));
        assertNull(player.shownMessage);

        // Where beds do not work, the foot is gone afterwards, because the stub's own bed use
        // removes both halves.
        level.bedsWork = false;
        assertEquals(class_1269.field_5812, use(level, foot, new class_1657(level)));
        assertFalse(level.method_8320(foot).method_27852(bed));
    }

    @Test
    void clickWakesSleepingVillagerWithoutTrading() {
        class_1646 villager = new class_1646(level);
        villager.startSleeping(head, class_2350.field_11035);
        // The click returns field_5812, not the stub's trading result, and leaves the villager in
        // the pose method_18400 sets on waking.
        assertEquals(class_1269.field_5812, villager.method_5992(player, class_1268.field_5808));
        assertTrue(villager.method_41328(class_4050.field_18076));
    }

    @Test
    void villagerTradesWhenAwakeOrOnClient() {
        class_1646 onClient = new class_1646(new class_638());
        onClient.startSleeping(head, class_2350.field_11035);
        // Both return the stub's trading result, and the client-side villager stays asleep.
        assertEquals(class_1269.field_21466, new class_1646(level).method_5992(player, class_1268.field_5808));
        assertEquals(class_1269.field_21466, onClient.method_5992(player, class_1268.field_5808));
        assertTrue(onClient.method_6113());
    }

    @Test
    void sleepingVillagerBoxMovesToItsSide() {
        class_1646 villager = new class_1646(level);
        // The box starts at 1 x 1 x 1 around (0.5,0.5,0.5). Sleeping facing +x makes it 1.35 x
        // 1.15 x 1.35 with its centre at (0.7,0.7,0.3).
        villager.setPos(0.5, 0, 0.5);
        villager.startSleeping(head, class_2350.field_11034);
        class_238 box = villager.method_5829();
        double[] actual = {box.minX(), box.minY(), box.minZ(), box.maxX(), box.maxY(), box.maxZ()};
        assertArrayEquals(new double[] {0.025, 0.125, -0.375, 1.375, 1.275, 0.975}, actual, 1e-9);
    }

    @Test
    void otherBoxesStayTheirOwn() {
        // This is the box class_1297 builds at the origin, and none of the three entities changes
        // it.
        class_238 own = new class_238(-0.5, 0, -0.5, 0.5, 1, 0.5);
        class_1646 noFacing = new class_1646(level);
        noFacing.startSleeping(head, null);
        player.startSleeping(head, class_2350.field_11034);
        assertEquals(own, new class_1646(level).method_5829());
        assertEquals(own, noFacing.method_5829());
        assertEquals(own, player.method_5829());
    }
}
