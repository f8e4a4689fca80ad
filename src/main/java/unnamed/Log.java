/*
 * Forwards warnings and errors to the java.util.logging logger named "float", at the WARNING and
 * SEVERE levels, through one shared instance.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The program's log, on the java.util.logging logger "float". Debug.LOG and Diagnostics.LOG are it.
 */
public final class Log {

    public static final Log INSTANCE = new Log();

    private static final Logger LOGGER = Logger.getLogger("float");

    private Log() {
    }

    public void warn(final String message) {
        LOGGER.warning(message);
    }

    public void warn(final String message, final Throwable cause) {
        LOGGER.log(Level.WARNING, message, cause);
    }

    public void error(final Throwable cause) {
        // The message is the cause's toString, or "null" when the cause is null.
        LOGGER.log(Level.SEVERE, String.valueOf(cause), cause);
    }

    public void error(final String message, final Throwable cause) {
        LOGGER.log(Level.SEVERE, message, cause);
    }
}
