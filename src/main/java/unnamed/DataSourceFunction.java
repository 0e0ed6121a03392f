/*
 * Guava function that points a MediaMetadataRetriever at the stored Uri through the stored
 * Context. It returns null, as a Void result must.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.google.common.base.Function;

/** Points the retriever at the previewed file. */
public final class DataSourceFunction implements Function<Object, Void> {
  private final Context context;
  private final Uri uri;

  public DataSourceFunction(Context context, Uri uri) {
    this.context = context;
    this.uri = uri;
  }

  @Override
  public final Void apply(Object retriever) {
    ((MediaMetadataRetriever) retriever).setDataSource(context, uri);
    return null;
  }
}
