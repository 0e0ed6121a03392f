/*
 * Runs once the metadata loader's source has loaded, and starts three independent lookups: title,
 * artist and album art. Each lookup is a future from the loader that the peer's lazy provider
 * supplies. Each future gets a failure and a success callback, both run on the peer's background
 * executor. Only the success callbacks receive the peer.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.media.MediaMetadataRetriever;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AudioPreviewLoadCallback implements ObjectConsumer {
  public final AudioPreviewPlayerPeer peer;

  public AudioPreviewLoadCallback(AudioPreviewPlayerPeer peer) {
    this.peer = peer;
  }

  @Override
  public final void accept(Object result) {
    // The result only signals that loading finished; its value is never used.
    Void ignored = (Void) result;
    AudioPreviewPlayerPeer peer = this.peer;
    LazyProvider metadataLoaderProvider = peer.metadataLoaderProvider;

    // Only the title passes through TitleMetadataFunction, run on callbackExecutor, before
    // reaching its callbacks; the artist string goes to its callbacks unchanged.
    ListenableFuture titleFuture =
        Futures.transform(((AudioMetadataLoader) metadataLoaderProvider.get()).extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE),
            new TitleMetadataFunction(peer), peer.callbackExecutor);
    TitleFailureCallback titleFailureCallback = new TitleFailureCallback();
    TitleSuccessCallback titleSuccessCallback = new TitleSuccessCallback(peer);
    BackgroundScheduler backgroundExecutor = peer.backgroundExecutor;
    AsyncCallbacks.addCallback(titleFuture, backgroundExecutor,
        titleFailureCallback, titleSuccessCallback);

    AsyncCallbacks.addCallback(((AudioMetadataLoader) metadataLoaderProvider.get()).extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST), backgroundExecutor,
        new ArtistFailureCallback(), new ArtistSuccessCallback(peer));

    // The dimension is converted to pixels and truncated, then used as both the width and the
    // height of the requested art.
    int albumArtSize = (int) peer.activity.getResources().getDimension(R.dimen.audio_preview_album_art_width_height);

    AudioMetadataLoader metadataLoader = (AudioMetadataLoader) metadataLoaderProvider.get();
    AsyncCallbacks.addCallback(
        Futures.transform(metadataLoader.retrieverSource.load(),
            new AlbumArtFunction(albumArtSize, albumArtSize), metadataLoader.executor),
        backgroundExecutor, new AlbumArtFailureCallback(), new AlbumArtSuccessCallback(peer));
  }
}
