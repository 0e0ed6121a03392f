package unnamed;

/** Takes what the page's items report: their visibility and clicks. */
public interface ClientListener {
  void logRenderedItem(int index, RenderedItem item, java.util.Map records);

  void logClick(RenderedItem item, java.util.Map records);
}
