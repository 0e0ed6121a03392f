/*
 * Implemented by anything that can be asked to show its menu.
 */
package unnamed;

public interface MenuController {
  void showMenu();
}
