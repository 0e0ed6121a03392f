package com.google.android.libraries.blocks.runtime;

import unnamed.Parser;
import unnamed.ProtoMessage;

/** A client of one service: calls go to its instance and replies come back as messages. */
public abstract class BaseClient {
  private final String instanceKey;

  protected BaseClient(String instanceKey) {
    this.instanceKey = instanceKey;
  }

  /** The service instance the calls go to. */
  public abstract InstanceProxy getInstanceProxy();

  /** Calls the method with this id and parses the reply. */
  public final Object call(int callId, ProtoMessage request, Parser parser) {
    return parser.parse(getInstanceProxy().call(callId, request));
  }

  /** The key the client is registered under. */
  public final String getInstanceKey() {
    return instanceKey;
  }
}
