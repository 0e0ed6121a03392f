package unnamed;

/** The user touched or typed in the activity. */
public final class InteractionEvent extends ActivityEvent {}
