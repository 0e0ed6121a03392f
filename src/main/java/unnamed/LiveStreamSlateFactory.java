/*
 * Keeps the binder provider passed to it in a public field that can be reassigned.
 */
package unnamed;

public final class LiveStreamSlateFactory {
  public DependencyProvider binderProvider;

  public LiveStreamSlateFactory(DependencyProvider binderProvider) {
    this.binderProvider = binderProvider;
  }
}
