/*
 * Shows radio start and radio error toasts through the watch fragment's toast controller,
 * resolving each message from the fragment's context at call time.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import com.google.android.apps.youtube.music.watch.WatchFragment;

public final class RadioToastHelper {
    final WatchFragment fragment;
    public RadioToastHelper(WatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * getContext is read on each call, so the fragment must be attached when either method runs.
     */
    public final void showErrorToast() {
        fragment.toastController.show(ToastMessage.create(fragment.getContext().getString(R.string.start_radio_error_toast_message)));
    }

    public final void showStartToast() {
        fragment.toastController.show(ToastMessage.create(fragment.getContext().getString(R.string.start_radio_toast_message)));
    }
}
