package unnamed;

/**
 * Stand-in for the device's accounts and sign-in: one local account, signed in, whose name can
 * be set with the system property "music.account" (empty for signed out).
 */
public final class UserAccounts {
  private UserAccounts() {}

  public static String signedInAccount() {
    String name = System.getProperty("music.account", "local user");
    return name.isEmpty() ? null : name;
  }
}
