package unnamed;

public final class ProviderCaches {
  private ProviderCaches() {}

  /** Asks the provider once, on first use, and keeps its value. */
  public static DependencyProvider cached(DependencyProvider provider) {
    Object[] value = new Object[1];
    return () -> {
      if (value[0] == null) {
        value[0] = provider.get();
      }
      return value[0];
    };
  }
}
