package unnamed;

/** Names the app that sent the user to the player, if any. */
public interface ReferringAppProvider {
  String getReferringApp();
}
