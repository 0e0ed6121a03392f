package unnamed;

/** The player's experiment settings. */
public interface ExperimentSettings {}
