package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reports errors that were caught and not passed on, to the log.
 */
public class ErrorReporter {

    public void report(final Throwable error) {
        Logger.getLogger("errors").log(Level.SEVERE, error.getLocalizedMessage(), error);
    }
}
