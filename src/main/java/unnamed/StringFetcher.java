package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Fetches one string from the server, e.g. the voice languages on offer. */
public interface StringFetcher {
  ListenableFuture fetch();
}
