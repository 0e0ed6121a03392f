/*
 * Holds a loaded browse page's response, header, header button, page type, sideloaded flag and
 * sections, all fixed when it is built.
 */
package unnamed;

import java.util.List;

/** A loaded browse page: its header, its header button and its sections of rows. */
public final class SectionListModel {
  public final BrowseResponse response;
  public final ImmersiveHeaderRenderer header;
  public final RendererWrapper headerButton;
  public final int pageType;
  public final boolean sideloaded;
  private final List sections;

  public SectionListModel(BrowseResponse response, ImmersiveHeaderRenderer header,
      RendererWrapper headerButton, int pageType, boolean sideloaded, List sections) {
    this.response = response;
    this.header = header;
    this.headerButton = headerButton;
    this.pageType = pageType;
    this.sideloaded = sideloaded;
    this.sections = sections;
  }

  public final List getSections() {
    return sections;
  }

  /**
   * Empty when every section's row list is empty, and also when there are no sections at all; a
   * single row in any section makes it non-empty.
   */
  public final boolean isEmpty() {
    for (Object section : sections) {
      // Each item is cast to Section, so the list must hold only Section objects.
      if (!((Section) section).getContent().isEmpty()) {
        return false;
      }
    }
    return true;
  }
}
