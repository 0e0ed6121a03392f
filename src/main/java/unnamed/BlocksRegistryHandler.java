package unnamed;

import com.google.android.libraries.blocks.runtime.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

/** The registry service: it keeps the registrations it is sent. */
public final class BlocksRegistryHandler implements ServiceHandler {
  public final List registrations = new ArrayList();

  @Override
  public final ProtoMessage call(int callId, ProtoMessage request) {
    registrations.add(request);
    return EmptyMessage.defaultInstance;
  }
}
