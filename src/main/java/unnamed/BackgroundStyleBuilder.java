/*
 * Holds one BackgroundStyle made at construction; build returns that same instance every time.
 */
package unnamed;

public final class BackgroundStyleBuilder {
    public final BackgroundStyle instance = new BackgroundStyle();

    public final void copyOnWrite() {}

    public final Object build() {
        return instance;
    }
}
