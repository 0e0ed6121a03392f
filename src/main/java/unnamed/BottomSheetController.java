package unnamed;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.apps.youtube.music.watchpage.mpp.MppPlayerBottomSheet;

import java.util.Optional;

/** The player's bottom sheet: its tab names. */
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
    tabNames.setText((CharSequence) tabs.get());
    sheet.addView(tabNames);
  }
}
