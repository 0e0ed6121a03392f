package unnamed;

/** A part of a page that the rendering pipeline binds. */
public interface ComponentNode {
}
