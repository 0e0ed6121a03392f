package unnamed;

/** The music player's stream router: the stream plays on the renderer that the player holds. */
public final class MusicStreamRouter implements StreamRouter {
  public final PlaybackController player;

  public MusicStreamRouter(PlaybackController player) {
    this.player = player;
  }
}
