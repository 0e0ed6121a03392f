package unnamed;

/** The service that plays the queue; a queue row keeps it and needs nothing from it. */
public interface PlaybackService {}
