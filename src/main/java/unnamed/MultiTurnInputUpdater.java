/*
 * Applies a voice search response to the fragment's input. The text box is reset and its hint may
 * change, input is re-enabled, and the ask-music animation is stopped and hidden before
 * handleResponse sees the response.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.view.View;

public final class MultiTurnInputUpdater implements ObjectConsumer {

    public final VoiceSearchFragment fragment;

    public MultiTurnInputUpdater(VoiceSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        VoiceSearchResponse response = (VoiceSearchResponse) value;
        // The text is cleared only when the keepInputText experiment is off.
        if (!fragment.experiments.keepInputText()) {
            fragment.textInput.setText("");
        }
        // Bit 8 of bitField0 switches the hint to the multi-turn prompt. Otherwise the hint is
        // left unchanged.
        if ((response.bitField0 & 8) != 0) {
            fragment.textInput.setHint(R.string.multi_turn_input_prompt);
        }
        // The UI is reset before handleResponse, so the response handler runs with input already
        // enabled.
        fragment.setInputEnabled(true);
        fragment.askMusicAnimation.cancelAnimation();
        fragment.askMusicAnimation.setVisibility(View.GONE);
        fragment.handleResponse(response);
    }

}
