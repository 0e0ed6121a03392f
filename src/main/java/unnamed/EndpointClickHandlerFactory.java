package unnamed;

/** What a queue row's tap handler is made with: the command router that runs its endpoint. */
public final class EndpointClickHandlerFactory {
  public LazyProvider controllerProvider;
}
