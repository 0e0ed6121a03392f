package unnamed;

/** The up next tab of the sheet. */
public final class QueueController {}
