/*
 * Holds the ActionBarComponents it is handed, unchanged, as the source for building the action
 * bar.
 */
package unnamed;

public final class ActionBarFactory {
  public final ActionBarComponents components;

  public ActionBarFactory(ActionBarComponents components) {
    this.components = components;
  }
}
