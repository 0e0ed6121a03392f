package unnamed;

/** Whose settings a request reads: an account id, or "" when signed out. */
public final class AccountRef {
  public final String id;

  private AccountRef(String id) {
    this.id = id;
  }

  public static AccountRef of(String id) {
    return new AccountRef(id);
  }

  public static AccountRef signedOut() {
    return new AccountRef("");
  }
}
