/* Stand-in for the app's minified charsets holder that Patches reads. */
package amogus;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class b {
    public static final Charset a = StandardCharsets.UTF_8;
}
