/* Stand-in for the app's minified lazy mapping sequence: each element passed through the function. */
package amogus;

import java.util.Iterator;
import java.util.function.Function;

public final class B0 implements Iterable {
    private final Iterable sequence;
    private final Function function;

    public B0(Iterable sequence, Function function) {
        this.sequence = sequence;
        this.function = function;
    }

    @Override
    public Iterator iterator() {
        Iterator elements = sequence.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return elements.hasNext();
            }

            @Override
            public Object next() {
                return function.apply(elements.next());
            }
        };
    }
}
