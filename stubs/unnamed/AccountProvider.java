package unnamed;

/**
 * Stand-in for the device's accounts and sign-in: one account, or none when signed out. The
 * device's account is named by the system property "music.account" ("local user" unless set,
 * empty for signed out).
 */
public final class AccountProvider {
  private final AccountIdentity account;

  public AccountProvider(AccountIdentity account) {
    this.account = account;
  }

  public static AccountProvider onDevice() {
    String name = System.getProperty("music.account", "local user");
    return new AccountProvider(name.isEmpty() ? null : new AccountIdentity(name));
  }

  public final boolean isSignedIn() {
    return account != null;
  }

  public final AccountIdentity getAccount() {
    return account;
  }
}
