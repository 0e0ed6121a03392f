/*
 * When a bottom-sheet dialog shows, finds its material design_bottom_sheet view and sets its
 * height to MATCH_PARENT. It then requests layout so the sheet fills the window, and sets its
 * behavior to expanded so it opens fully instead of peeking.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Makes the shown sheet fill the window, expanded. */
public final class DialogShowListener implements DialogInterface.OnShowListener {

  @Override
  public final void onShow(DialogInterface dialog) {
    View sheet = ((android.app.Dialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
    sheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    sheet.requestLayout();
    BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
  }
}
