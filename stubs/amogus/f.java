/* Stand-in for the app's minified sequence wrapper that can be iterated only once. */
package amogus;

import java.util.Iterator;

public final class f implements Iterable {
    private final Iterable sequence;
    private boolean used;

    public f(o sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        if (used) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        used = true;
        return sequence.iterator();
    }
}
