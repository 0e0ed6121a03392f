/*
 * Counts the account as signed in whenever an account name was given, even an empty one.
 */
package unnamed;

/** The signed-in account, if any. */
public final class IdentityStore {
  private final String accountName;

  public IdentityStore(String accountName) {
    this.accountName = accountName;
  }

  public final boolean isSignedIn() {
    return accountName != null;
  }
}
