package unnamed;

/** An entity model whose load is traced. */
public final class TracedEntityModel extends EntityModel {
  public final DetailPagePayload payload;

  public TracedEntityModel(BrowseEndpoint endpoint, DetailPagePayload payload) {
    super(endpoint);
    this.payload = payload;
  }
}
