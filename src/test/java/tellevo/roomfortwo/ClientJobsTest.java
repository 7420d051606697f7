/*
 * Checks how the client treats entities asleep at one bed position: which bodies and name tags get
 * drawn, and what transforms bodies and the first-person camera receive. The constructor points
 * the one static client at a fresh client level holding the local player. It also selects the
 * camera type that the options stub counts as first person. JUnit makes a new instance per test,
 * so each test starts from that state.
 */
package tellevo.roomfortwo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ClientJobsTest {
    private static final class_2338 BED = new class_2338(0, 0, 0);
    private final class_310 client = class_310.method_1551();
    private final class_638 level = new class_638();
    private final class_1657 other = new class_1657(level);
    private final class_746 local = new class_746(level);
    private final class_897<class_1297> renderer = new class_897<>();

    ClientJobsTest() {
        client.field_1687 = level;
        client.field_1724 = local;
        client.field_1690.cameraType = class_5498.field_26664;
    }

    private static float rad(float degrees) { return (float) Math.toRadians(degrees); }

    /**
     * A per-element tolerance absorbs float rounding from the trigonometry.
     */
    private static void assertPose(Matrix4f expected, class_4587 poseStack) {
        assertTrue(expected.equals(poseStack.pose, 1e-5f));
    }

    @Test
    void localSleeperBodyHiddenInFirstPersonOnly() {
        assertTrue(renderer.method_3933(local, null, 0, 0, 0));
        other.startSleeping(BED, class_2350.field_11043);
        local.startSleeping(BED, class_2350.field_11043);
        assertTrue(renderer.method_3933(other, null, 0, 0, 0));
        assertFalse(renderer.method_3933(local, null, 0, 0, 0));
        // field_26665 fails the options stub's first-person check, so the local sleeper's body is
        // drawn again.
        client.field_1690.cameraType = class_5498.field_26665;
        assertTrue(renderer.method_3933(local, null, 0, 0, 0));
    }

    @Test
    void otherSleepersNametagsHidden() {
        class_1646 villager = new class_1646(level);
        class_4597 buffers = new class_4597();
        for (class_1309 sleeper : List.of(villager, other, local)) {
            sleeper.startSleeping(BED, class_2350.field_11043);
        }
        List<class_1297> entities = List.of(villager, other, local, new class_1657(level));
        // Each name is the entity's index: 0 is the sleeping villager, 1 the sleeping other
        // player, 2 the sleeping local player and 3 an awake player.
        for (int i = 0; i < 4; i++) {
            renderer.method_3926(entities.get(i), new class_2561("" + i), null, buffers, 0);
        }
        client.field_1724 = null;
        renderer.method_3926(other, new class_2561("4"), null, buffers, 0);
        // Only 1 is dropped. With no local player, that same sleeper's tag, 4, is drawn.
        assertEquals("[0, 2, 3, 4]", buffers.names.stream().map(class_2561::text).toList().toString());
    }

    /**
     * The 150-degree base turn expected below is 180 minus the 30 passed here.
     */
    private class_4587 bodyPose(class_1309 entity) {
        class_4587 poseStack = new class_4587();
        new class_922<class_1309, Object>().method_4058(entity, poseStack, 0, 30, 0);
        return poseStack;
    }

    @Test
    void sleepersLieSideBySide() {
        Matrix4f ownTurn = new Matrix4f().rotateY(rad(150));
        other.startSleeping(BED, class_2350.field_11043);
        local.startSleeping(BED, class_2350.field_11043);
        // After that turn, the two sleepers sit 0.25 either side on x, both at -0.15 on z, and are
        // turned 90 degrees in opposite ways.
        assertPose(new Matrix4f(ownTurn).translate(-0.25f, 0, -0.15f).rotateY(rad(-90)), bodyPose(other));
        assertPose(new Matrix4f(ownTurn).translate(0.25f, 0, -0.15f).rotateY(rad(90)), bodyPose(local));
        client.field_1687 = null;
        assertPose(ownTurn, bodyPose(local));
        local.method_18400();
        client.field_1687 = level;
        assertPose(ownTurn, bodyPose(local));
    }

    /**
     * The stub renderers never touch the pose stack, so any transform seen here comes from the
     * mod.
     */
    private void assertCamera(Matrix4f expected) {
        class_4587 poseStack = new class_4587();
        new class_757().method_3188(0, 0, poseStack);
        assertPose(expected, poseStack);
    }

    private static Matrix4f side(float turn, float x, float y, float z, float shiftX, float shiftZ) {
        return new Matrix4f().rotateY(rad(turn)).rotateX(rad(x)).rotateY(rad(y)).rotateZ(rad(z)).translate(shiftX, -0.1f, shiftZ);
    }

    @Test
    void sleepCameraLiesOnItsSideOfTheBed() {
        local.startSleeping(BED, class_2350.field_11043);
        // Alone, the camera rolls -90 and shifts -0.5 on x. Sharing the bed, it rolls +90 and
        // shifts 0.75.
        assertCamera(side(0, 90, 0, -90, -0.5f, 0));
        other.startSleeping(BED, class_2350.field_11043);
        assertCamera(side(0, 90, 0, 90, 0.75f, 0));
    }

    @Test
    void sleepCameraFacings() {
        // Each call only replaces the stored facing. The vertical field_11036 gets a bare
        // 90-degree Y turn.
        local.startSleeping(BED, class_2350.field_11034);
        assertCamera(side(90, 0, 0, 90, 0, -0.5f));
        local.startSleeping(BED, class_2350.field_11039);
        assertCamera(side(-90, 0, 180, -90, 0, 0.5f));
        local.startSleeping(BED, class_2350.field_11036);
        assertCamera(new Matrix4f().rotateY(rad(90)));
    }

    @Test
    void sleepCameraUntouchedInThirdPersonAwakeOrWithoutLevel() {
        assertCamera(new Matrix4f());
        local.startSleeping(BED, class_2350.field_11043);
        client.field_1690.cameraType = class_5498.field_26666;
        assertCamera(new Matrix4f());
        // First person is restored before the level is cleared, so the last check isolates the
        // missing level.
        client.field_1690.cameraType = class_5498.field_26664;
        client.field_1687 = null;
        assertCamera(new Matrix4f());
    }
}
