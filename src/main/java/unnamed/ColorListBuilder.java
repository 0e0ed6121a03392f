/*
 * build returns the same ColorList each time, so later edits show in it.
 */
package unnamed;

public final class ColorListBuilder {
    public final ColorList instance = new ColorList();

    public final void copyOnWrite() {}

    public final Object build() {
        return instance;
    }
}
