/*
 * Logs one info line on the roomfortwo logger when init runs, and the loader test expects that
 * exact text.
 */
package tellevo.roomfortwo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonClass {
    private static final Logger LOGGER = LoggerFactory.getLogger("roomfortwo");

    public static void init() {
        // The mod registers nothing: all its work is done by its mixins.
        LOGGER.info("Room For Two loaded");
    }
}
