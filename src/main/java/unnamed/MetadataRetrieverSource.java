package unnamed;

import android.media.MediaMetadataRetriever;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Creates one MediaMetadataRetriever on the loader's executor and hands out that same one. */
public final class MetadataRetrieverSource {
  private final ListenableFuture retriever;

  public MetadataRetrieverSource(Executor executor) {
    retriever = Futures.submit(MediaMetadataRetriever::new, executor);
  }

  public final ListenableFuture load() {
    return retriever;
  }
}
