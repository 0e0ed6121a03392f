/*
 * queue and originalQueue hold the same NowPlayingItem objects: queue in play order, originalQueue
 * in the server's order. index, status, shuffle, loop mode and rate sit alongside them.
 * play(Object) fetches a queue for an endpoint. playAt is the one path that loads a track,
 * reapplies the rate, publishes the format and notifies listeners. Every status change goes
 * through setStatus, which also feeds nowPlayingStates. The renderer's end callback leads back
 * into next(). Each listener list is copied before it is walked, so a listener may add or remove
 * listeners during a call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's player: it plays a queue that the content server gives for a watch endpoint on the
 * renderer, with shuffle, loop and speed, and tells its listeners of each change.
 */
public final class PlaybackController extends PlaybackCommands implements QueueNavigator, NowPlayingHolder, PlayerStateMonitor, PlayerInfo, Scrubber,
    PlaybackService {
  /**
   * Bits passed to onPlayerFlagsChanged, combined with OR; playAt sends FLAG_PLAY_PAUSE |
   * FLAG_NAVIGATION = 0x24000.
   */
  public static final int FLAG_PLAY_PAUSE = 0x20000;
  public static final int FLAG_NAVIGATION = 0x4000;
  public static final int FLAG_POSITION = 0x1;
  /**
   * Read by hasNext and next. Any value other than LOOP_OFF makes hasNext true even at the end of
   * the queue.
   */
  public static final int LOOP_OFF = 0;
  public static final int LOOP_ALL = 1;
  public static final int LOOP_ONE = 2;
  public final PlayerConfig config;
  public final ValueStream formats = new ValueStream(PlaybackFormat.AUDIO);
  public final StateSource playerStates = new StateSource(PlayerState.UNIFORM);
  /** The video id of the track that plays, "" before the first, with the player's status. */
  public final ValueStream nowPlayingStates = new ValueStream(new SimpleImmutableEntry("", PlaybackStatus.NEW));
  public RadioListener radioListener;
  private final ContentServer server;
  private final MediaRenderer renderer = new MediaRenderer(this::onStreamEnded);
  private final List playerListeners = new ArrayList();
  private final List nowPlayingListeners = new ArrayList();
  private final List modeListeners = new ArrayList();
  private final List rateListeners = new ArrayList();
  private final Random random = new Random();
  /**
   * setShuffled rebuilds queue from originalQueue, so both lists must hold the same items.
   */
  private List queue = new ArrayList();
  private List originalQueue = new ArrayList();
  private int index = -1;
  private PlaybackStatus status = PlaybackStatus.NEW;
  private boolean shuffled;
  private int loopMode = LOOP_OFF;
  /**
   * Kept here and reapplied in playAt, so each new track plays at the chosen speed.
   */
  private float rate = 1f;

  public PlaybackController(ContentServer server, PlayerConfig config) {
    this.server = server;
    this.config = config;
  }

  /** Plays what a watch endpoint asks for: a playlist from one of its tracks, or a radio. */
  public final void play(Object command) {
    WatchEndpoint endpoint = (WatchEndpoint) command;
    JSONObject queueJson;
    try {
      // The request is a JSON string of playlistId, videoId and radio. A reply that fails to
      // parse, or has no queue object, leaves the current queue and track untouched.
      JSONObject answer = new JSONObject(server.next(new JSONObject().put("playlistId", endpoint.playlistId)
          .put("videoId", endpoint.videoId).put("radio", endpoint.radio).toString()));
      queueJson = answer.optJSONObject("queue");
    } catch (JSONException e) {
      queueJson = null;
    }
    if (queueJson == null) {
      Log.w("PlaybackController", "No queue for " + endpoint.videoId);
      if (endpoint.radio && radioListener != null) {
        radioListener.onRadioFailed();
      }
      return;
    }
    JSONArray tracks = queueJson.optJSONArray("tracks");
    List items = new ArrayList();
    int start = 0;
    // start ends on the last track whose videoId matches the endpoint's, or 0 if none does. For
    // tracks [a, b, a] and videoId a it is 2.
    for (int i = 0; i < tracks.length(); i++) {
      NowPlayingItem item = new NowPlayingItem(tracks.optJSONObject(i));
      start = item.videoId.equals(endpoint.videoId) ? i : start;
      items.add(item);
    }
    // queue is a copy, so shuffles and moves leave the server order in originalQueue as it was. A
    // new queue always starts unshuffled.
    originalQueue = items;
    queue = new ArrayList(items);
    shuffled = false;
    // Published before playAt, so listeners already have the queue's colours when the first track
    // is announced.
    playerStates.values.publish(PlayerState.fromColors(queueJson.optJSONObject("colors")));
    playAt(start);
    if (endpoint.radio && radioListener != null) {
      radioListener.onRadioStarted();
    }
  }

  /** Plays the queue's track at this index; a track that can't play is skipped, up to the config's limit. */
  private void playAt(int position) {
    // Moves past unplayable tracks, up to the config's limit; the track reached after that many
    // skips is loaded even if it is unplayable. With a limit of 2 and tracks 3 and 4 unplayable, a
    // start at 3 plays 5; with a limit of 1 it stops at 4.
    int skipped = 0;
    while (position < queue.size() && !((NowPlayingItem) queue.get(position)).playable
        && skipped < config.getMaximumConsecutiveSkippedUnplayableVideos()) {
      position++;
      skipped++;
    }
    // Running past the end is unrecoverable. index keeps its old value, so the published entry
    // names the previous track.
    if (position >= queue.size()) {
      setStatus(PlaybackStatus.UNRECOVERABLE_ERROR);
      return;
    }
    // index is set before any notification, so every listener sees the new track.
    index = position;
    NowPlayingItem item = (NowPlayingItem) queue.get(index);
    boolean loaded = renderer.load(item);
    renderer.setRate(rate);
    formats.publish(item.video ? PlaybackFormat.VIDEO : PlaybackFormat.AUDIO);
    NowPlaying nowPlaying = new NowPlaying(item);
    for (Object listener : new ArrayList(nowPlayingListeners)) {
      ((NowPlayingListener) listener).onNowPlayingChanged(nowPlaying);
    }
    // A stream that failed to load can be retried.
    if (loaded) {
      renderer.play();
    }
    setStatus(loaded ? PlaybackStatus.PLAYING : PlaybackStatus.RECOVERABLE_ERROR);
    notifyFlags(FLAG_PLAY_PAUSE | FLAG_NAVIGATION);
  }

  private void setStatus(PlaybackStatus newStatus) {
    PlaybackStatus previous = status;
    status = newStatus;
    nowPlayingStates.publish(new SimpleImmutableEntry(index < 0 ? "" : ((NowPlayingItem) queue.get(index)).videoId, newStatus));
    for (Object listener : new ArrayList(playerListeners)) {
      ((PlayerListener) listener).onPlaybackStateChanged(newStatus.ordinal(), previous.ordinal());
    }
  }

  private void notifyFlags(int flags) {
    for (Object listener : new ArrayList(playerListeners)) {
      ((PlayerListener) listener).onPlayerFlagsChanged(flags);
    }
  }

  @Override
  public final Optional getNowPlaying() {
    return index < 0 ? Optional.empty() : Optional.of(new NowPlaying((NowPlayingItem) queue.get(index)));
  }

  public final NowPlayingItem getCurrentItem() {
    return index < 0 ? null : (NowPlayingItem) queue.get(index);
  }

  @Override
  public final boolean isPlaying() {
    return status == PlaybackStatus.PLAYING;
  }

  public final PlaybackStatus getStatus() {
    return status;
  }

  public final void togglePlayPause() {
    // With no track, nothing happens. Any status other than PLAYING, including ENDED and the
    // errors, starts the renderer.
    if (index < 0) {
      return;
    }
    if (isPlaying()) {
      renderer.pause();
      setStatus(PlaybackStatus.PAUSED);
    } else {
      renderer.play();
      setStatus(PlaybackStatus.PLAYING);
    }
    notifyFlags(FLAG_PLAY_PAUSE);
  }

  @Override
  public final void play() {
    // Calls the toggle only when the state differs, so a repeated call does nothing.
    if (!isPlaying()) {
      togglePlayPause();
    }
  }

  @Override
  public final void pause() {
    if (isPlaying()) {
      togglePlayPause();
    }
  }

  @Override
  public final void replay() {
    // Restarts the current track through playAt. With no track yet it starts at 0, and an empty
    // queue ends in UNRECOVERABLE_ERROR.
    playAt(Math.max(index, 0));
  }

  @Override
  public final void retry() {
    // The renderer loads the stream again once the caller has dismissed the error.
    new Handler(Looper.getMainLooper()).post(() -> playAt(Math.max(index, 0)));
  }

  @Override
  public final void seekTo(long positionMs) {
    renderer.seekTo(positionMs);
    notifyFlags(FLAG_POSITION);
  }

  @Override
  public final void seekToFrom(long positionMs, SeekSource source) {
    seekTo(positionMs);
  }

  public final long getDurationMs() {
    return index < 0 ? 0 : ((NowPlayingItem) queue.get(index)).durationMs;
  }

  @Override
  public final boolean hasNext() {
    // With a queue of 3 at index 2, this is false under LOOP_OFF and true under either loop mode.
    return index >= 0 && (index + 1 < queue.size() || loopMode != LOOP_OFF);
  }

  @Override
  public final boolean hasPrevious() {
    return index > 0;
  }

  public final void next() {
    // LOOP_ONE replays the same track even on an explicit next. LOOP_ALL wraps to 0 only at the
    // end. At the end with LOOP_OFF, nothing happens.
    if (loopMode == LOOP_ONE) {
      playAt(index);
    } else if (index + 1 < queue.size()) {
      playAt(index + 1);
    } else if (loopMode == LOOP_ALL && !queue.isEmpty()) {
      playAt(0);
    }
  }

  public final void previous() {
    // On the first track, this restarts it instead of moving back.
    if (hasPrevious()) {
      playAt(index - 1);
    } else {
      replay();
    }
  }

  /** The renderer's stream ended: the next track plays as next() picks it, else the queue ends. */
  private void onStreamEnded() {
    // Under LOOP_OFF on the last track, the status becomes ENDED, which PlayPauseController shows
    // as replay.
    if (hasNext()) {
      next();
    } else {
      setStatus(PlaybackStatus.ENDED);
      notifyFlags(FLAG_PLAY_PAUSE);
    }
  }

  @Override
  public final long getPositionMs() {
    return renderer.getPositionMs();
  }

  public final boolean isShuffled() {
    return shuffled;
  }

  /** Shuffling keeps the playing track first and mixes the others; unshuffling restores the order. */
  public final void setShuffled(boolean shuffle) {
    shuffled = shuffle;
    Object current = index < 0 ? null : queue.get(index);
    // The current item is taken out and the rest are shuffled or kept in server order. The current
    // item then goes back first when shuffling, or at its server position when not. For [a, b, c,
    // d] playing c, unshuffling gives [a, b, c, d] at index 2. Order set by moveInQueue exists
    // only in queue, so it is lost here.
    List rest = new ArrayList(originalQueue);
    rest.remove(current);
    if (shuffle) {
      Collections.shuffle(rest, random);
    }
    queue = new ArrayList();
    if (current != null && shuffle) {
      queue.add(current);
    }
    queue.addAll(rest);
    if (current != null && !shuffle) {
      queue.add(originalQueue.indexOf(current), current);
    }
    index = current == null ? -1 : queue.indexOf(current);
    notifyModeListeners();
    notifyFlags(FLAG_NAVIGATION);
  }

  public final int getLoopMode() {
    return loopMode;
  }

  public final void setLoopMode(int mode) {
    loopMode = mode;
    notifyModeListeners();
    notifyFlags(FLAG_NAVIGATION);
  }

  public final List getQueue() {
    // A read-only view of the list as it is now. setShuffled replaces queue, so a view taken
    // earlier keeps showing the old list.
    return Collections.unmodifiableList(queue);
  }

  /** Plays the queue's track of this video, as a tap on its row asks. */
  public final void playQueued(String videoId) {
    // The first track with this id plays; an id not in the queue does nothing.
    for (int i = 0; i < queue.size(); i++) {
      if (((NowPlayingItem) queue.get(i)).videoId.equals(videoId)) {
        playAt(i);
        return;
      }
    }
  }

  /** Moves a track within the queue; the one playing goes on playing. */
  public final void moveInQueue(int from, int to) {
    Object current = index < 0 ? null : queue.get(index);
    // index is found again by searching for the playing item. [a, b, c] playing a, moved from 0 to
    // 2, gives [b, c, a] at index 2; with no track, indexOf(null) keeps -1.
    queue.add(to, queue.remove(from));
    index = queue.indexOf(current);
    notifyFlags(FLAG_NAVIGATION);
  }

  /** Takes a track out of the queue; taking out the one playing plays the next. */
  public final void removeFromQueue(int position) {
    Object item = queue.remove(position);
    originalQueue.remove(item);
    // Removing a track before the current one moves index down. Removing the current one plays the
    // track that slid into its place. If the removed track was the last one, index moves to the
    // new last track without playing it, or to -1 if the queue is empty: [a, b, c] at index 2,
    // remove 2, gives index 1.
    if (position < index) {
      index--;
    } else if (position == index) {
      if (index < queue.size()) {
        playAt(index);
        return;
      }
      index = queue.size() - 1;
    }
    notifyFlags(FLAG_NAVIGATION);
  }

  /** Puts a removed track back at its place. */
  public final void insertIntoQueue(int position, NowPlayingItem item) {
    queue.add(position, item);
    // originalQueue can be shorter, or in a different order when shuffled, so the position is
    // clamped to its size: position 5 with 3 items appends.
    originalQueue.add(Math.min(position, originalQueue.size()), item);
    // index 1 with an insert at 1 becomes 2, so it still names the same item.
    if (position <= index) {
      index++;
    }
    notifyFlags(FLAG_NAVIGATION);
  }

  public final float getRate() {
    return rate;
  }

  public final void setRate(float newRate) {
    rate = newRate;
    renderer.setRate(newRate);
    for (Object listener : new ArrayList(rateListeners)) {
      ((RateListener) listener).onRateChanged(newRate);
    }
  }

  private void notifyModeListeners() {
    for (Object listener : new ArrayList(modeListeners)) {
      ((Runnable) listener).run();
    }
  }

  @Override
  public final void addPlayerListener(PlayerListener listener) {
    playerListeners.add(listener);
  }

  @Override
  public final void removePlayerListener(PlayerListener listener) {
    playerListeners.remove(listener);
  }

  public final void addNowPlayingListener(NowPlayingListener listener) {
    nowPlayingListeners.add(listener);
  }

  public final void addModeListener(Runnable listener) {
    modeListeners.add(listener);
  }

  public final void removeModeListener(Runnable listener) {
    modeListeners.remove(listener);
  }

  public final void addRateListener(RateListener listener) {
    rateListeners.add(listener);
  }

  public final void removeRateListener(RateListener listener) {
    rateListeners.remove(listener);
  }
}
