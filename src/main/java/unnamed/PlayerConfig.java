package unnamed;

/** How an inline player under a row plays. */
public final class PlayerConfig {
}
