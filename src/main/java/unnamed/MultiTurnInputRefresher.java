/*
 * Handles a voice search response by resetting the fragment's text input, re-enabling input and
 * stopping and hiding the ask-music animation. It then passes the response to the fragment's
 * handleResponse.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.view.View;

public final class MultiTurnInputRefresher implements ObjectConsumer {

    public final VoiceSearchFragment fragment;

    public MultiTurnInputRefresher(VoiceSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        VoiceSearchResponse response = (VoiceSearchResponse) value;
        if (!fragment.experiments.keepInputText()) {
            fragment.textInput.setText("");
        }
        // Only responses with flag 8 set change the hint; all others keep whatever hint is already
        // showing.
        if ((response.bitField0 & 8) != 0) {
            fragment.textInput.setHint(R.string.multi_turn_input_prompt);
        }
        fragment.setInputEnabled(true);
        fragment.askMusicAnimation.cancelAnimation();
        fragment.askMusicAnimation.setVisibility(View.GONE);
        fragment.handleResponse(response);
    }

}
