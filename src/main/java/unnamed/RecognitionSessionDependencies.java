/*
 * Lazy providers of three of the services a RecognitionSession takes; the package name and
 * language tag are not among them.
 */
package unnamed;

public final class RecognitionSessionDependencies {
  public final LazyProvider settingsClient;
  public final LazyProvider stringFetcher;
  public final LazyProvider executor;

  public RecognitionSessionDependencies(LazyProvider settingsClient, LazyProvider stringFetcher, LazyProvider executor) {
    this.settingsClient = settingsClient;
    this.stringFetcher = stringFetcher;
    this.executor = executor;
  }
}
