package unnamed;

/** Gives the identity that a fragment working for an account runs under. */
public final class AccountComponents {
  private final AccountIdentity signedOut = new AccountIdentity("");

  public final AccountIdentity forAccount(AccountIdentity account) {
    return account != null ? account : signedOut;
  }
}
