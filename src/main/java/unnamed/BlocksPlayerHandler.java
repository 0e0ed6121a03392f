package unnamed;

import com.google.android.libraries.blocks.runtime.ServiceHandler;

/** The player page's service: it answers each call with an empty message. */
public final class BlocksPlayerHandler implements ServiceHandler {
  public int calls;

  public final void dispatch() {
    calls++;
  }

  @Override
  public final ProtoMessage call(int callId, ProtoMessage request) {
    dispatch();
    return EmptyMessage.defaultInstance;
  }
}
