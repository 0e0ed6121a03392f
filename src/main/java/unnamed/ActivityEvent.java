package unnamed;

/** An event about what happens in an activity. */
public class ActivityEvent {}
