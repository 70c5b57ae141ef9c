/* Stand-in for the app's minified collection helpers that Patches calls. */
package amogus;

import java.util.Collection;

public final class e {
    /** The size of a collection, else a default that serves as a list's capacity. */
    public static int n(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
