package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anddea.yrf.youtube.music.R;

import com.google.android.apps.youtube.music.activities.InternalMusicActivity;
import com.google.android.libraries.youtube.common.ui.FixedAspectRatioFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The play queue's rows in the player's up next tab, as the main start makes them. */
@RunWith(RobolectricTestRunner.class)
public class QueueRowsTest {
  private InternalMusicActivity activity;

  /** Opens the page, plays it from its play button and opens the up next tab. */
  private RecyclerView play(String browseId) {
    activity = Robolectric.buildActivity(InternalMusicActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("music://browse/" + browseId))).setup().get();
    settle();
    activity.findViewById(R.id.play_specialty_button).performClick();
    settle();
    activity.findViewById(R.id.mpp_player_bottom_sheet).performClick();
    settle();
    return activity.findViewById(R.id.queue_list);
  }

  private static void settle() {
    for (int quiet = 0; quiet < 5; ) {
      quiet = shadowOf(getMainLooper()).isIdle() ? quiet + 1 : 0;
      shadowOf(getMainLooper()).idle();
      SystemClock.sleep(20);
    }
  }

  private static View row(RecyclerView list, int position) {
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void rowsShowTitleBylineThumbnailAndBadges() {
    RecyclerView list = play("ALB_sunrise");
    assertEquals(4, list.getAdapter().getItemCount());
    View first = row(list, 0);
    assertEquals("First Light", text(first, R.id.title));
    assertEquals("The Morning Band • 3:21", text(first, R.id.byline));
    assertNotNull(((android.widget.ImageView) first.findViewById(R.id.thumbnail)).getDrawable());
    assertEquals(16 / 9f, ((FixedAspectRatioFrameLayout) first.findViewById(R.id.thumbnail_aspect_ratio_container)).aspectRatio, 0.01);
    ViewGroup badges = first.findViewById(R.id.subtitle_badges_container);
    assertEquals(1, badges.getChildCount());
    assertEquals(IconType.FILL_EXPLICIT, ((MusicIconView) badges.getChildAt(0)).iconType);
    View second = row(list, 1);
    assertEquals(1f, ((FixedAspectRatioFrameLayout) second.findViewById(R.id.thumbnail_aspect_ratio_container)).aspectRatio, 0.01);
  }
}
