package unnamed;

/** Gives header presenters the status bar height they sit under. */
public final class StatusBarHeightProvider {
  private final InsetProvider insetProvider;

  public StatusBarHeightProvider(InsetProvider insetProvider) {
    this.insetProvider = insetProvider;
  }

  public final int getStatusBarHeight() {
    return insetProvider.getTopInset();
  }
}
