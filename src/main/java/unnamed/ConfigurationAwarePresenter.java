/*
 * Presenters that react when the device configuration changes.
 */
package unnamed;

import android.content.res.Configuration;

public interface ConfigurationAwarePresenter {
  void onConfigurationChanged(Configuration configuration);
}
