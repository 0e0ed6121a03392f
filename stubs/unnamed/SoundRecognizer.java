package unnamed;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Stand-in for the sound (music) recognition server. It recognizes the song handed to it with
 * play() in place of the audio: after three seconds of listening, a catalog track that the played
 * words find (stubs/catalog.json) is the result, as a search for its title and artist. With nothing
 * played, or nothing found, it gives up after ten seconds with no match. Audio chunks are taken at
 * the pace a microphone gives them; the sound level rises while music plays.
 */
public final class SoundRecognizer {
  private final Catalog catalog;
  private final ConcurrentLinkedQueue<String> songs = new ConcurrentLinkedQueue<>();

  public SoundRecognizer(Catalog catalog) {
    this.catalog = catalog;
  }

  /** What plays near the microphone during the next recognition. */
  public final void play(String song) {
    songs.add(song);
  }

  public final SpeechService.Session open(RecognizerConfig config) {
    String song = songs.poll();
    List<JSONObject[]> found = catalog.search(song == null ? "" : song);
    long chunkMillis = 1000L * config.settings.chunkBytes / (2L * config.settings.sampleRate);
    return new SpeechService.Session() {
      long heardMillis;

      @Override
      public RecognitionEvent send(byte[] audio, int length) {
        Uninterruptibles.sleepUninterruptibly(chunkMillis, TimeUnit.MILLISECONDS);
        heardMillis += chunkMillis;
        RecognitionEvent event = new RecognitionEvent();
        event.level = song == null ? 0 : (int) Math.min(100, heardMillis / 30);
        if (!found.isEmpty() && heardMillis >= 3000) {
          JSONObject track = found.get(0)[1];
          event.response = SpeechService.search(track.optString("title") + " " + track.optString("artist"));
        } else if (heardMillis >= 10000) {
          event.error = "No match";
        }
        return event;
      }
    };
  }
}
