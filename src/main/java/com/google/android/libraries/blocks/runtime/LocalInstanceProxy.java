/*
 * Passes each call, with its id and request, straight to a ServiceHandler in this process and
 * returns its reply.
 */
package com.google.android.libraries.blocks.runtime;

/** A service that runs in this process. */
public class LocalInstanceProxy implements InstanceProxy {
  public final ServiceHandler handler;

  public LocalInstanceProxy(ServiceHandler handler) {
    this.handler = handler;
  }

  @Override
  public final unnamed.ProtoMessage call(int callId, unnamed.ProtoMessage request) {
    return handler.call(callId, request);
  }
}
