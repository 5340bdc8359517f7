/*
 * Static helpers that turn null or unset values into exceptions with fixed messages, plus
 * null-safe equality.
 */
package runtime;

import java.util.Objects;

/** Null checks of the Drive screens. */
public class Checks {
    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    /**
     * Two nulls are equal; a null against a value is not.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }

    public static void throwParameterIsNull(String name) {
        // Throws IllegalArgumentException, whereas checkExpression throws IllegalStateException.
        throw new IllegalArgumentException("Parameter specified as non-null is null: " + name);
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
