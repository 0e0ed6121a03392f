/*
 * Forwards each call, with its id and request unchanged, to the handler given at construction, and
 * returns the handler's answer.
 */
package unnamed;

import com.google.android.libraries.blocks.runtime.InstanceProxy;

/** A blocks service in this process. */
public final class BlocksPlayerProxy implements InstanceProxy {
  public final BlocksPlayerHandler handler;

  public BlocksPlayerProxy(BlocksPlayerHandler handler) {
    this.handler = handler;
  }

  @Override
  public final ProtoMessage call(int callId, ProtoMessage request) {
    return handler.call(callId, request);
  }
}
