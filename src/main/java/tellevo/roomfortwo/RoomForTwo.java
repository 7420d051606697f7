/*
 * Runs CommonClass.init when Fabric calls onInitialize on this mod entrypoint.
 */
package tellevo.roomfortwo;

import net.fabricmc.api.ModInitializer;

public class RoomForTwo implements ModInitializer {
    @Override
    public void onInitialize() {
        CommonClass.init();
    }
}
