package unnamed;

/** What the controls ask of the player, and the bus they tell it their events on. */
public abstract class PlaybackCommands {
  public final PlayerEventBus events = new PlayerEventBus();

  public abstract void play();

  public abstract void pause();

  public abstract void replay();

  public abstract void retry();

  public abstract void seekTo(long positionMs);

  public abstract void seekToFrom(long positionMs, SeekSource source);
}
