package unnamed;

/** Runs the commands of companion ads. */
public final class AdCommandHandler {}
