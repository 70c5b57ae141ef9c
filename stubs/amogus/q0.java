/* Stand-in for the app's minified text helpers that Patches calls. */
package amogus;

import java.util.ArrayList;
import java.util.List;

public final class q0 {
    /** The parts between any of the delimiter characters, empty parts kept. */
    public static List<String> q(CharSequence text, char[] delimiters) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int index = 0; index < text.length(); index++) {
            for (char delimiter : delimiters) {
                if (text.charAt(index) == delimiter) {
                    parts.add(text.subSequence(start, index).toString());
                    start = index + 1;
                    break;
                }
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }

    /** The text without leading and trailing white space. */
    public static CharSequence s(CharSequence text) {
        return text.toString().strip();
    }
}
