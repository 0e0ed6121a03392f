/*
 * The "player_page" client of the blocks runtime; each of its calls goes through its proxy to its
 * own BlocksPlayerHandler.
 */
package unnamed;

import com.google.android.libraries.blocks.runtime.BaseClient;
import com.google.android.libraries.blocks.runtime.InstanceProxy;

/** The player page's client of the blocks runtime. */
public final class BlocksPlayerClient extends BaseClient {
  /**
   * Each client gets its own handler, so the handler's call count is per client.
   */
  private final BlocksPlayerProxy proxy = new BlocksPlayerProxy(new BlocksPlayerHandler());

  public BlocksPlayerClient() {
    super("player_page");
  }

  @Override
  public final InstanceProxy getInstanceProxy() {
    return proxy;
  }
}
