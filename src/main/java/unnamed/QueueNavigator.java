/*
 * Declares next and previous, each taking no arguments and returning nothing.
 */
package unnamed;

public interface QueueNavigator {
  void next();

  void previous();
}
