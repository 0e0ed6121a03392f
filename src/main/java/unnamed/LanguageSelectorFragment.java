/*
 * Builds a single-choice dialog from a LanguageSelectorRenderer stored in the fragment arguments
 * under the key renderer. Choosing a row sends that row's display name and language code to the
 * listener, if one is set, and then closes the dialog.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.io.IOException;

/** Lists the voice languages on offer; a pick goes to the listener. */
public final class LanguageSelectorFragment extends DialogFragment {
  public VisualElementLogger interactionLogger;
  public LanguageSelectorListener listener;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    LanguageSelectorRenderer renderer;
    try {
      // A parse failure is rethrown unchecked, so the dialog is never built without a renderer.
      renderer = (LanguageSelectorRenderer) ProtoBundles.get(requireArguments(), "renderer", LanguageSelectorRenderer.DEFAULT_INSTANCE);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    String[] names = renderer.displayNames.toArray(new String[0]);
    return new AlertDialog.Builder(requireContext())
        .setTitle(R.string.voice_language)
        .setSingleChoiceItems(names, renderer.languageCodes.indexOf(renderer.selectedCode), (dialog, which) -> {
          if (listener != null) {
            // The index which picks from both lists, so names and codes must share positions.
            listener.onRecognitionResult(names[which], renderer.languageCodes.get(which));
          }
          dismiss();
        })
        .create();
  }
}
