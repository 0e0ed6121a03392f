/*
 * Builds the content of the player's bottom sheet once, in the constructor. A text view shows the
 * tab names, and below it sits the queue's RecyclerView, which the queue controller gets before
 * the views are laid out. Both go into a vertical layout that is added to the sheet. Of the
 * constructor's many dependencies, only the sheet, the activity, the tabs provider and the queue
 * controller are used here.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.apps.youtube.music.watchpage.mpp.MppPlayerBottomSheet;

import java.util.Optional;

/** The player's bottom sheet: its tab names, and the up next tab's list of the queue. */
public final class BottomSheetController {
  public final MppPlayerBottomSheet sheet;

  public BottomSheetController(MppPlayerBottomSheet sheet, AppCompatActivity activity, DependencyProvider tabs,
      LoggingClient interactionLogger, LoggingClient sheetLogger, PlayerResponseStore responseStore, AccountIdentity identity,
      SheetNavigator navigator, DependencyProvider upNext, DependencyProvider lyricsTab, DependencyProvider relatedTab,
      SheetTabRenderer tabRenderer, WatchPageState watchPageState, LayoutExperiments layoutExperiments,
      LyricsController lyricsController, DependencyProvider queueTab, FeatureFlags featureFlags, DependencyProvider header,
      DependencyProvider handle, DependencyProvider drag, DependencyProvider scrim, DependencyProvider peek,
      DependencyProvider insets, DependencyProvider theme, QueueController queueController, RelatedController relatedController,
      DependencyProvider tabSelection, TabStateStore tabStateStore, ThemeHelper themeHelper, VisualElementLogger logger,
      Optional optionalTab) {
    this.sheet = sheet;
    TextView tabNames = new TextView(activity);
    // The tabs provider must yield a CharSequence, or this cast throws.
    tabNames.setText((CharSequence) tabs.get());
    RecyclerView queueList = new RecyclerView(activity);
    queueList.setId(anddea.yrf.youtube.music.R.id.queue_list);
    queueList.setLayoutManager(new LinearLayoutManager(activity));
    // The queue list starts hidden and takes no space until something shows it.
    queueList.setVisibility(View.GONE);
    // The list is handed to the controller before it joins the layout, so the controller sets up
    // the list while it is still unattached.
    queueController.attach(queueList);
    LinearLayout tab = new LinearLayout(activity);
    tab.setOrientation(LinearLayout.VERTICAL);
    tab.addView(tabNames);
    // A height of 0 with weight 1 makes the queue list fill whatever height the tab names leave.
    tab.addView(queueList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    sheet.addView(tab);
  }
}
