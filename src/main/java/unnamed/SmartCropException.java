/*
 * Thrown when a smart-crop URI cannot be built, e.g. with no positive size.
 */
package unnamed;

public final class SmartCropException extends Exception {
  public SmartCropException(String message) {
    super(message);
  }
}
