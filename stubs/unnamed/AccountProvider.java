package unnamed;

/** Stand-in for sign-in: one account, or none when signed out. */
public final class AccountProvider {
  private final AccountIdentity account;

  public AccountProvider(AccountIdentity account) {
    this.account = account;
  }

  public final boolean isSignedIn() {
    return account != null;
  }

  public final AccountIdentity getAccount() {
    return account;
  }
}
