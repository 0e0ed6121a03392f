package unnamed;

/** What pulling a list to refresh does. */
public interface RefreshAction {
  RefreshAction NONE = () -> {};

  void refresh();
}
