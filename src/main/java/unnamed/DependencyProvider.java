package unnamed;

/** The player page's name for a provider. */
public interface DependencyProvider extends LazyProvider {}
