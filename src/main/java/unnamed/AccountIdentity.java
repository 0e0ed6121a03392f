/*
 * Holds an account id that is fixed at construction; getId returns it unchanged.
 */
package unnamed;

/** A signed-in account. */
public final class AccountIdentity {
  private final String id;

  public AccountIdentity(String id) {
    this.id = id;
  }

  public final String getId() {
    return id;
  }
}
