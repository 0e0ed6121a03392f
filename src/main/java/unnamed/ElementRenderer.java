package unnamed;

/** A server-built element (avatars, an engagement bar) that a CommandResolver turns into a model. */
public final class ElementRenderer {
    public Object content;
}
