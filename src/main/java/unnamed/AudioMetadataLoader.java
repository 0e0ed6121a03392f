package unnamed;

import android.media.MediaMetadataRetriever;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Reads an audio file's metadata with one MediaMetadataRetriever. Every step runs on the one
 * executor, so the data source is set before any value is read.
 */
public final class AudioMetadataLoader {
  public final MetadataRetrieverSource retrieverSource;
  public final Executor executor;

  public AudioMetadataLoader(Executor executor) {
    this.executor = executor;
    this.retrieverSource = new MetadataRetrieverSource(executor);
  }

  public final ListenableFuture extractMetadata(int key) {
    return Futures.transform(retrieverSource.load(),
        retriever -> ((MediaMetadataRetriever) retriever).extractMetadata(key), executor);
  }

  public final void release() {
    Futures.transformAsync(retrieverSource.load(), retriever -> {
      ((MediaMetadataRetriever) retriever).release();
      return Futures.immediateVoidFuture();
    }, executor);
  }
}
