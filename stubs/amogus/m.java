/* Stand-in for the app's minified file helpers that Patches calls. */
package amogus;

import java.io.File;

public final class m {
    /** The file at the relative path under the directory. */
    public static File n(File directory, String relativePath) {
        return new File(directory, relativePath);
    }
}
