/*
 * Limits a TextView to one of two line counts fixed at construction, starting collapsed.
 * setExpanded records the state in the public expanded flag and applies the matching count, e.g. 3
 * lines collapsed and 10 expanded.
 */
package unnamed;

import android.widget.TextView;

/** Shows a description in a few lines, or expanded to many. */
public final class DescriptionTruncator {
  private final TextView view;
  private final int collapsedLines;
  private final int expandedLines;
  public boolean expanded;

  public DescriptionTruncator(TextView view, int collapsedLines, int expandedLines) {
    this.view = view;
    this.collapsedLines = collapsedLines;
    this.expandedLines = expandedLines;
    view.setMaxLines(collapsedLines);
  }

  public final void setExpanded(boolean expanded) {
    this.expanded = expanded;
    view.setMaxLines(expanded ? expandedLines : collapsedLines);
  }
}
