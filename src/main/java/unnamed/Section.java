package unnamed;

import java.util.List;

/** One titled list of rows on a page; a tab in the tabbed form. */
public final class Section {
  public final String title;
  private final List content;

  public Section(String title, List content) {
    this.title = title;
    this.content = content;
  }

  public final List getContent() {
    return content;
  }
}
