// Stand-in for Minecraft's Direction.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0, -1), field_11036(0, 1, 0, -1), field_11043(0, 0, -1, 2),
    field_11035(0, 0, 1, 0), field_11039(-1, 0, 0, 1), field_11034(1, 0, 0, 3);

    private final int stepX;
    final int stepY;
    private final int stepZ;
    private final int horizontalIndex;

    class_2350(int stepX, int stepY, int stepZ, int horizontalIndex) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.horizontalIndex = horizontalIndex;
    }

    public float method_10144() { return (horizontalIndex & 3) * 90; }

    public class_2350 method_10160() {
        for (class_2350 direction : values()) {
            if (stepY == 0 && direction.stepY == 0 && direction.stepX == -stepZ && direction.stepZ == stepX) {
                return direction;
            }
        }
        // The message here shows the enum constant's own name, because this stub does not override
        // toString; Minecraft's Direction gives lowercase names such as north.
        throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
    }

    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
    public int method_10148() { return stepX; }
    public int method_10165() { return stepZ; }
}
