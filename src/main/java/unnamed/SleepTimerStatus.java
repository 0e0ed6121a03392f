/*
 * Whether the sleep timer has a pause pending; SleepTimerController switches between the two.
 */
package unnamed;

public enum SleepTimerStatus {
  INACTIVE,
  ACTIVE
}
