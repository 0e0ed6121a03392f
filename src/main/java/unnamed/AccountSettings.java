package unnamed;

/** The signed-in account's choices that the player reads. */
public final class AccountSettings {
  private final boolean hideLikeCounts;

  public AccountSettings(boolean hideLikeCounts) {
    this.hideLikeCounts = hideLikeCounts;
  }

  public final boolean hidesLikeCounts() {
    return hideLikeCounts;
  }
}
