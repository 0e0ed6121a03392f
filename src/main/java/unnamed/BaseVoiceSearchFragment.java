package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The voice panel's base; VoicePanelGraph fills its fields when it attaches. */
public abstract class BaseVoiceSearchFragment extends BottomSheetDialogFragment {
}
