/*
 * Stand-in for the app's minified lazy sequence: the lines of a reader, or the elements of another
 * sequence; n iterates it.
 */
package amogus;

import java.io.BufferedReader;
import java.util.Iterator;

public final class o implements Iterable {
    final BufferedReader reader;
    final Iterable source;

    public o(BufferedReader reader) {
        this.reader = reader;
        this.source = null;
    }

    public o(Iterable source) {
        this.reader = null;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new n(this);
    }
}
