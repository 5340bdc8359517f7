package app.errors;

/**
 * An exception that merely wraps another exception.
 *
 */
public class WrappedException extends Exception {

    /**
     * Checked exception; message becomes cause.toString(), or null for a null cause.
     */
    public WrappedException(Throwable cause) {
        super(cause);
    }

}
