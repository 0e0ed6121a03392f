/*
 * Implemented by a host that can be told whether leaving needs a confirmation.
 */
package unnamed;

public interface LeaveConfirmationHost {
  void setLeaveConfirmation(boolean confirm);
}
