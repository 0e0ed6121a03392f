package unnamed;

/** Flags read by the player page; ExperimentFlags holds them. */
public interface LayoutExperiments {}
