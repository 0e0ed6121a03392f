package unnamed;

/** The watch page's state. */
public final class WatchPageState {}
