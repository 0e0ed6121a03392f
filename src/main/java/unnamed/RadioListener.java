/*
 * Callbacks for a radio that started and for one that failed.
 */
package unnamed;

public interface RadioListener {
  void onRadioStarted();

  void onRadioFailed();
}
