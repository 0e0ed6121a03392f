package unnamed;

/** Gives header presenters the status bar height they sit under. */
public final class ItemDependencyB {
  private final InsetProvider insetProvider;

  public ItemDependencyB(InsetProvider insetProvider) {
    this.insetProvider = insetProvider;
  }

  public final int getStatusBarHeight() {
    return insetProvider.getTopInset();
  }
}
