/*
 * Gesture kinds for logGesture; a generic click is the only one.
 */
package unnamed;

public enum GestureType {
  INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK
}
