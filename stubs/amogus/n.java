/* Stand-in for the app's minified iterator over a sequence o: reads a line only when asked. */
package amogus;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class n implements Iterator {
    private final o sequence;
    private final Iterator source;
    private String nextLine;

    public n(o sequence) {
        this.sequence = sequence;
        this.source = sequence.source == null ? null : sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        if (source != null) {
            return source.hasNext();
        }
        if (nextLine == null) {
            try {
                nextLine = sequence.reader.readLine();
            } catch (IOException error) {
                throw new UncheckedIOException(error);
            }
        }
        return nextLine != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        if (source != null) {
            return source.next();
        }
        String line = nextLine;
        nextLine = null;
        return line;
    }
}
