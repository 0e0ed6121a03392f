/*
 * The Ask panel's seven states, each tied to the number kept in RadioBuilderStateEntity.state.
 */
package unnamed;

public enum RadioBuilderStateType {
  MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_UNKNOWN(0),
  MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_ZERO_STATE(1),
  MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_LOADING(2),
  MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_LOADING_FROM_SUGGESTION(3),
  MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_VOICE_INPUT(4),
  MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_TYPING(5),
  MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_KEYBOARD_OPEN(6);

  public final int number;

  RadioBuilderStateType(int number) {
    this.number = number;
  }

  /**
   * Scans all values in order. A number without a match, such as 9 or -1, gives UNKNOWN rather
   * than null.
   */
  public static RadioBuilderStateType fromNumber(int number) {
    for (RadioBuilderStateType type : values()) {
      if (type.number == number) {
        return type;
      }
    }
    return MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_UNKNOWN;
  }
}
