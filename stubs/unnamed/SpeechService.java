package unnamed;

import com.google.protobuf.ByteString;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.protos.youtube.api.innertube.SearchEndpointOuterClass;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the server speech service that the recognizer streams microphone audio to. It
 * recognizes the transcript handed to it with hear() in place of the audio: one word per audio
 * chunk as partial text, then a search for the whole transcript as the result. With no transcript
 * it hears silence and, after two seconds, answers that no speech was recognized. Audio chunks are
 * taken at the pace a microphone gives them. Sound search goes to the SoundRecognizer stand-in.
 */
public final class SpeechService {
  private final ConcurrentLinkedQueue<String> transcripts = new ConcurrentLinkedQueue<>();
  public final SoundRecognizer soundRecognizer;

  public SpeechService(SoundRecognizer soundRecognizer) {
    this.soundRecognizer = soundRecognizer;
  }

  /** What the next recognition hears. */
  public final void hear(String transcript) {
    transcripts.add(transcript);
  }

  public final Session open(RecognizerConfig config, String language, ByteString conversationToken) {
    if (config.soundSearch) {
      return soundRecognizer.open(config);
    }
    String transcript = transcripts.poll();
    String[] words = transcript == null ? new String[0] : transcript.trim().split("\\s+");
    long chunkMillis = 1000L * config.settings.chunkBytes / (2L * config.settings.sampleRate);
    return new Session() {
      int chunks;

      @Override
      public RecognitionEvent send(byte[] audio, int length) {
        Uninterruptibles.sleepUninterruptibly(chunkMillis, TimeUnit.MILLISECONDS);
        RecognitionEvent event = new RecognitionEvent();
        int word = chunks++;
        if (words.length == 0) {
          event.level = 0;
          if (chunkMillis * chunks >= 2000) {
            event.error = "No speech recognized";
          }
        } else if (word < words.length) {
          event.level = 60;
          event.stableText = String.join(" ", Arrays.copyOf(words, word)) + (word > 0 ? " " : "");
          event.unstableText = words[word];
        } else {
          event.level = 0;
          event.stableText = transcript.trim();
          event.response = search(transcript.trim());
        }
        return event;
      }
    };
  }

  static VoiceSearchResponse search(String query) {
    SearchEndpointData search = new SearchEndpointData();
    search.query = query;
    VoiceSearchResponse response = new VoiceSearchResponse();
    response.command = (InnertubeCommand) ((InnertubeCommandBuilder) InnertubeCommand.DEFAULT_INSTANCE.toBuilder())
        .setExtension(SearchEndpointOuterClass.searchEndpoint, search)
        .build();
    return response;
  }

  /** One recognition: takes audio chunks and answers each with what it has recognized so far. */
  public interface Session {
    RecognitionEvent send(byte[] audio, int length);
  }
}
