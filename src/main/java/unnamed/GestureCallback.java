package unnamed;

/** Marks a view that the tap handler reports gestures to. */
public interface GestureCallback {}
