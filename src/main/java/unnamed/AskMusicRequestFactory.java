/*
 * Each newRequest call returns a fresh, empty request; the Ask server client is only stored and
 * exposed.
 */
package unnamed;

public final class AskMusicRequestFactory {
  public final AskMusicServer client;

  public AskMusicRequestFactory(AskMusicServer client) {
    this.client = client;
  }

  public final AskMusicRequest newRequest() {
    return new AskMusicRequest();
  }
}
