/*
 * Bundles the activity-level and app-level components into one immutable pair, which
 * ActionBarFactory keeps.
 */
package unnamed;

public final class ActionBarComponents {
  public final ActivityComponent activityComponent;
  public final AppComponent appComponent;

  public ActionBarComponents(ActivityComponent activityComponent, AppComponent appComponent) {
    this.activityComponent = activityComponent;
    this.appComponent = appComponent;
  }
}
