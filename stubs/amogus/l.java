/* Stand-in for the app's minified shared empty set that Patches uses as its fallback. */
package amogus;

import java.util.Collections;
import java.util.Set;

public final class l {
    public static final Set a = Collections.emptySet();
}
