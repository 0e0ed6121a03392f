/*
 * Every setDataSource form passes a path or URI string to open, which parses it with
 * AudioDevice.read and keeps the file; extractMetadata and getEmbeddedPicture then answer from
 * that file and return null until a source is set.
 */
package unnamed.host;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import com.mpatric.mp3agic.ID3v1;
import com.mpatric.mp3agic.Mp3File;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Reads title, artist, album, duration and the embedded picture from the ID3 tags of a path or a
 * file: URI. An unreadable source throws IllegalArgumentException, as on a device.
 */
@Implements(MediaMetadataRetriever.class)
public class AudioRetrieverShadow extends ShadowMediaMetadataRetriever {
  /**
   * Null before any source is set and after a failed open, and then each query returns null.
   */
  private Mp3File mp3;

  @Implementation
  protected void setDataSource(String path) {
    open(path);
  }

  @Implementation
  protected void setDataSource(String uri, Map<String, String> headers) {
    open(uri);
  }

  @Implementation
  protected void setDataSource(Context context, Uri uri) {
    // A null Uri reaches open as null and throws, as an unreadable file does.
    open(uri == null ? null : uri.toString());
  }

  private void open(String source) {
    mp3 = source == null ? null : AudioDevice.read(source);
    if (mp3 == null) {
      throw new IllegalArgumentException("Cannot read audio from " + source);
    }
  }

  @Implementation
  protected String extractMetadata(int key) {
    // The duration comes from the audio frames rather than a tag, so an untagged file still
    // reports it.
    if (mp3 != null && key == MediaMetadataRetriever.METADATA_KEY_DURATION) {
      return Long.toString(mp3.getLengthInMilliseconds());
    }
    // The ID3v2 tag wins when present; mp3agic's ID3v2 extends ID3v1, so both fit one variable.
    ID3v1 tag = mp3 == null ? null : mp3.hasId3v2Tag() ? mp3.getId3v2Tag() : mp3.getId3v1Tag();
    if (tag == null) {
      return null;
    }
    switch (key) {
      case MediaMetadataRetriever.METADATA_KEY_TITLE:
        return tag.getTitle();
      case MediaMetadataRetriever.METADATA_KEY_ARTIST:
        return tag.getArtist();
      case MediaMetadataRetriever.METADATA_KEY_ALBUM:
        return tag.getAlbum();
      default:
        return null;
    }
  }

  @Implementation
  protected byte[] getEmbeddedPicture() {
    // Only an ID3v2 tag carries an album image; otherwise the result is null.
    return mp3 != null && mp3.hasId3v2Tag() ? mp3.getId3v2Tag().getAlbumImage() : null;
  }
}
