/*
 * Forwards each call, with its id and request unchanged, to the registry handler given at
 * construction, and returns its answer.
 */
package unnamed;

import com.google.android.libraries.blocks.runtime.InstanceProxy;

/** A blocks service in this process. */
public final class BlocksRegistryProxy implements InstanceProxy {
  public final BlocksRegistryHandler handler;

  public BlocksRegistryProxy(BlocksRegistryHandler handler) {
    this.handler = handler;
  }

  @Override
  public final ProtoMessage call(int callId, ProtoMessage request) {
    return handler.call(callId, request);
  }
}
