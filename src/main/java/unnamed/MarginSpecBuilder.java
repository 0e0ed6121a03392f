package unnamed;

public final class MarginSpecBuilder {
  public MarginSpec instance;
  private boolean copied;

  MarginSpecBuilder(MarginSpec instance) {
    this.instance = instance;
  }

  /** The first change works on a copy, so the message built from stays as it was. */
  public final void copyOnWrite() {
    if (!copied) {
      instance = instance.copy();
      copied = true;
    }
  }

  public final MarginSpec build() {
    copied = false;
    return instance;
  }
}
