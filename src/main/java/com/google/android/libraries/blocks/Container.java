package com.google.android.libraries.blocks;

import unnamed.BlocksPlayerClient;
import unnamed.BlocksPlayerClientKey;

/** The blocks runtime's container: it hands out the clients of its services by key. */
public final class Container {
  private final BlocksPlayerClient playerClient = new BlocksPlayerClient();

  /** The client for the key. */
  public final Object getClient(BlocksPlayerClientKey key) {
    return playerClient;
  }
}
