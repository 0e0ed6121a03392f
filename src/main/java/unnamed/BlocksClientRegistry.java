/*
 * Makes a blocks runtime client named "registry" whose proxy forwards every call to one
 * BlocksRegistryHandler made here. That handler keeps the requests it is sent. attachedClients
 * starts empty.
 */
package unnamed;

import com.google.android.libraries.blocks.Container;
import com.google.android.libraries.blocks.runtime.BaseClient;
import com.google.android.libraries.blocks.runtime.InstanceProxy;

import java.util.ArrayList;
import java.util.Collection;

/** Registers clients with the blocks runtime's registry. */
public final class BlocksClientRegistry {
  public final BaseClient client;
  public final Collection attachedClients = new ArrayList();

  public BlocksClientRegistry(Container container) {
    BlocksRegistryProxy proxy = new BlocksRegistryProxy(new BlocksRegistryHandler());
    // An anonymous subclass, so that getInstanceProxy can return the proxy made just above.
    client = new BaseClient("registry") {
      @Override
      public InstanceProxy getInstanceProxy() {
        return proxy;
      }
    };
  }
}
