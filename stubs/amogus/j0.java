/*
 * Stand-in for the app's minified function object that the options pass hands to B0: each line
 * goes on unchanged, since Patches splits it itself.
 */
package amogus;

import java.util.function.Function;

public final class j0 {
    public static final Function g = line -> line;
}
