/*
 * Stand-in for the app's minified null-check and resource helpers that Patches calls; written from
 * its call sites, not from the library that the app bundles.
 */
package amogus;

import java.io.Closeable;
import java.io.IOException;

public final class a0 {
    /** Checks that a parameter is not null. */
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /** Checks that an expression's value is not null. */
    public static void d(Object value, String expression) {
        e(value, expression);
    }

    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Always throws: the named property is read before it was set. */
    public static void k(String property) {
        throw new IllegalStateException("property " + property + " has not been initialized");
    }

    /** Closes the resource; a failure to close joins the given error as suppressed, if there is one. */
    public static void f(Closeable closeable, Throwable error) throws IOException {
        if (error == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            error.addSuppressed(closeError);
        }
    }

    /** The initial capacity of a hash set that holds this many elements without growing. */
    public static int i(int expectedSize) {
        return (int) (expectedSize / 0.75f) + 1;
    }
}
