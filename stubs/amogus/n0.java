/* Stand-in for the app's minified failure result: holds the throwable that a block ended with. */
package amogus;

public final class n0 {
    public final Throwable a;

    public n0(Throwable a) {
        this.a = a;
    }
}
