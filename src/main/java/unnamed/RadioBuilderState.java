/*
 * Exposes a state as a RadioBuilderStateType; RadioBuilderStateEntity maps its stored number.
 */
package unnamed;

public interface RadioBuilderState {
  RadioBuilderStateType getState();
}
