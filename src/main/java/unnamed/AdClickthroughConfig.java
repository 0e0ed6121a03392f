package unnamed;

/** Where a tap on an ad in the player goes; the music player has no ads, so it opens nothing. */
public final class AdClickthroughConfig {
  public final boolean opensAdvertiser;

  public AdClickthroughConfig(boolean opensAdvertiser) {
    this.opensAdvertiser = opensAdvertiser;
  }
}
