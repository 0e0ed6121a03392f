package unnamed;

/** Adds page-wide values to the data each row is bound with. */
public interface RenderDecorator {
  void applyPagePadding(BindingContext outputData, ComponentNode pageNode, int paddingMode);
}
