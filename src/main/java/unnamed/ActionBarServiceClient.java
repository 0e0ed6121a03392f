/*
 * Exposes ActionBarService as a blocks client named action_bar and serves it through one local
 * proxy.
 */
package unnamed;

import com.google.android.libraries.blocks.runtime.BaseClient;
import com.google.android.libraries.blocks.runtime.InstanceProxy;
import com.google.android.libraries.blocks.runtime.LocalInstanceProxy;

/** The blocks client of the action bar service. */
public final class ActionBarServiceClient extends BaseClient {
  private final LocalInstanceProxy proxy;

  public ActionBarServiceClient(ActionBarService service) {
    super("action_bar");
    // One proxy is built per client, and getInstanceProxy returns that same instance on every
    // call.
    proxy = new LocalInstanceProxy(service);
  }

  @Override
  public final InstanceProxy getInstanceProxy() {
    return proxy;
  }
}
