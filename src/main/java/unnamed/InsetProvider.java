package unnamed;

/** The height of the system bars over the top of the window. */
public final class InsetProvider {
  private final ValueStream topInsets = new ValueStream(0);

  public final ValueStream getInsetChanges() {
    return topInsets;
  }

  public final int getTopInset() {
    return (Integer) topInsets.valueOr(0);
  }

  public final void setTopInset(int topInset) {
    topInsets.publish(topInset);
  }
}
