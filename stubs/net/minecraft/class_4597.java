// Stand-in for Minecraft's MultiBufferSource: it keeps the names drawn into it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4597 {
    public final List<class_2561> names = new ArrayList<>();
}
