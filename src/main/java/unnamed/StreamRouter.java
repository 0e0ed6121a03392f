package unnamed;

/** Routes the player's stream to a surface. */
public interface StreamRouter {}
