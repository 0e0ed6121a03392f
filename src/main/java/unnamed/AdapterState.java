package unnamed;

import java.util.List;

/** The rows a list adapter showed, kept while its view is gone. */
public final class AdapterState {
  public final List rows;

  public AdapterState(List rows) {
    this.rows = rows;
  }
}
