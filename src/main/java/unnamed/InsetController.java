package unnamed;

/** Hands the space a bar over the top of the pages takes to the pages as their top inset. */
public final class InsetController {
  private final InsetProvider insetProvider;

  public InsetController(InsetProvider insetProvider) {
    this.insetProvider = insetProvider;
  }

  public final void setInset(int inset) {
    insetProvider.setTopInset(inset);
  }
}
