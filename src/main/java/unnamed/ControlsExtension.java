package unnamed;

/** A feature that adds to the controls overlay. */
public interface ControlsExtension {}
