package unnamed.host;

import android.net.Uri;
import com.mpatric.mp3agic.Mp3File;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * Makes MediaPlayer and MediaMetadataRetriever behave like a device on real MP3 files. Call
 * {@link #install()} in each test before launching an activity, and put
 * {@code @Config(shadows = AudioRetrieverShadow.class)} on the test class.
 */
public final class AudioDevice {
  private AudioDevice() {}

  /**
   * Gives paths and file: URIs of readable MP3s their real duration, prepared at once. Any other
   * source has no info, so MediaPlayer.setDataSource throws IllegalArgumentException (info added
   * with ShadowMediaPlayer.addMediaInfo, e.g. for an http URL, takes precedence).
   */
  public static void install() {
    ShadowMediaPlayer.setMediaInfoProvider(source -> {
      Mp3File mp3 = read(sourceText(source));
      return mp3 == null ? null : new MediaInfo((int) mp3.getLengthInMilliseconds(), 0);
    });
  }

  /** Copies a test resource, e.g. "audio/tagged.mp3", to a temp file with the same name. */
  public static Uri copy(String resourceName) {
    try (InputStream in = AudioDevice.class.getClassLoader().getResourceAsStream(resourceName)) {
      if (in == null) {
        throw new IllegalArgumentException("No test resource " + resourceName);
      }
      File dir = Files.createTempDirectory("audio").toFile();
      File file = new File(dir, new File(resourceName).getName());
      dir.deleteOnExit();
      file.deleteOnExit();
      Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      return Uri.fromFile(file);
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Reads a path or file: URI as MP3; null when it is missing, not an MP3 or another scheme. */
  static Mp3File read(String source) {
    try {
      String path = source.startsWith("/") ? source
          : "file".equals(Uri.parse(source).getScheme()) ? Uri.parse(source).getPath() : null;
      return path == null ? null : new Mp3File(new File(path));
    } catch (Exception e) {
      return null; // Unreadable: the caller reports it the way a device would.
    }
  }

  /** The path or URI string inside a DataSource, which has no accessor for it. */
  private static String sourceText(DataSource source) {
    try {
      Field field = DataSource.class.getDeclaredField("dataSource");
      field.setAccessible(true);
      return String.valueOf(field.get(source));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
