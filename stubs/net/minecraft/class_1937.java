// Stand-in for Minecraft's Level: block states by position, its entities, its side, whether it is day and beds work.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    private static final class_2680 AIR = new class_2680(new class_2248());
    private final Map<class_2338, class_2680> states = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    private final boolean clientSide;
    public boolean day;
    public boolean bedsWork = true;

    public class_1937(boolean clientSide) { this.clientSide = clientSide; }

    public void setBlockState(class_2338 pos, class_2680 state) { states.put(pos, state); }

    public boolean method_8608() { return clientSide; }
    /**
     * Minecraft derives this from the time of day.
     */
    public boolean method_8530() { return day; }
    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, AIR); }
    /**
     * Minecraft sets the fluid's block, but here the entry just goes, so reads give air.
     */
    public boolean method_8650(class_2338 pos, boolean moved) { return states.remove(pos) != null; }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 area, Predicate<? super T> test) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(area) && test.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
}
