package unnamed;

public interface TopMarginAwarePresenter {
  void setTopMargin(int topMargin);
}
