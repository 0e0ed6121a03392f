package unnamed;

/** A value read from its source on the first get and kept. */
public final class LazyFlag implements LazyProvider {
    private LazyProvider source;
    private Object value;

    public LazyFlag(LazyProvider source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}
