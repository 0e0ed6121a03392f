/*
 * Holds one notification channel's settings: its id, a string resource for its title, importance,
 * and badge and vibration flags.
 */
package unnamed;

public final class NotificationChannelSpec {
  public final String id;
  public final int titleRes;
  public final int importance;
  public final boolean showBadge;
  public final boolean vibrate;

  public NotificationChannelSpec(String id, int titleRes, int importance, boolean showBadge, boolean vibrate) {
    this.id = id;
    this.titleRes = titleRes;
    this.importance = importance;
    this.showBadge = showBadge;
    this.vibrate = vibrate;
  }
}
