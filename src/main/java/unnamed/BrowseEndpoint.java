package unnamed;

/** Navigation to a browse page by its id. */
public final class BrowseEndpoint {
  public final String browseId;

  public BrowseEndpoint(String browseId) {
    this.browseId = browseId;
  }
}
