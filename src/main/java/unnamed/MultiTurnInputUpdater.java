package unnamed;

import anddea.yrf.youtube.music.R;

/**
 * On a voice search response, resets and re-enables the text input, stops the ask-music animation,
 * then hands the response to the fragment.
 */
public final class MultiTurnInputUpdater implements ObjectConsumer {

    public final VoiceSearchFragment fragment;

    public MultiTurnInputUpdater(VoiceSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        VoiceSearchFragment voiceSearchFragment = fragment;
        VoiceSearchResponse response = (VoiceSearchResponse) o;
        // The typed text is kept only when the experiment asks for it.
        if (!voiceSearchFragment.experiments.keepInputText()) {
            voiceSearchFragment.textInput.setText("");
        }
        // Bit 8 of fieldBits switches the hint to the multi-turn prompt. Otherwise the hint is
        // left unchanged.
        if ((response.bitField0 & 8) != 0) {
            voiceSearchFragment.textInput.setHint(R.string.multi_turn_input_prompt);
        }
        voiceSearchFragment.setInputEnabled(true);
        voiceSearchFragment.askMusicAnimation.cancelAnimation();
        voiceSearchFragment.askMusicAnimation.setVisibility(8);
        voiceSearchFragment.handleResponse(response);
    }

}
