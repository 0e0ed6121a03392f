/*
 * Exercises single row pieces outside a page: the play-button overlay, the text badge, the icon
 * badge and the item chrome frame. Each test starts the activity through start() to get a themed
 * Context and, for the play button, the player's now-playing stream. It then builds renderer
 * objects by hand, binds them and checks the resulting views. Several tests bind the same holder
 * more than once, so they also check that a later bind, a release or an unbind undoes what an
 * earlier bind set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import anddea.yrf.youtube.music.R;

import com.google.android.apps.youtube.music.activities.InternalMusicActivity;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.AbstractMap.SimpleImmutableEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RowPartsTest {
  /**
   * setup() takes the activity through create, start and resume. The tests here use it as a
   * Context and reach into its player and flags.
   */
  private static InternalMusicActivity start() {
    return Robolectric.buildActivity(InternalMusicActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("music://browse/ALB_sunrise"))).setup().get();
  }

  /**
   * Wraps the one ARGB value in a ColorList and uses it as the style payload; styleCase and style
   * are set as a pair.
   */
  private static BackgroundStyle color(long argb) {
    ColorList colors = new ColorList();
    colors.colors.add(argb);
    BackgroundStyle style = new BackgroundStyle();
    style.styleCase = 1;
    style.style = colors;
    return style;
  }

  @Test
  public void playButtonFollowsPlayStateAndOfflineState() {
    InternalMusicActivity activity = start();
    // The holder is given the player's own nowPlayingStates, so publishing on that stream below
    // drives it directly.
    PlayButtonHolder holder = new PlayButtonHolder(activity, activity.playerPage.player.nowPlayingStates, new PlayButtonConfig(false));
    TextView index = new TextView(activity);
    holder.setIndexView(index);
    PlayButtonOverlayRenderer renderer = new PlayButtonOverlayRenderer();
    renderer.videoId = "v1";
    renderer.bitField0 = 1;
    renderer.defaultBackground = color(0xFF112233L);
    holder.bind(new BindingContext(), renderer);
    assertNull(holder.overlayLayout.getBackground());
    assertEquals(View.VISIBLE, index.getVisibility());

    // A PLAYING entry for the bound id "v1" tints the overlay and hides the index. The entry for
    // "v2" that follows clears both again, so a state for another video counts as this row not
    // playing.
    activity.playerPage.player.nowPlayingStates.publish(new SimpleImmutableEntry("v1", PlaybackStatus.PLAYING));
    assertEquals(activity.getColor(R.color.ytm_color_black_at_10pct),
        ((ColorDrawable) holder.overlayLayout.getBackground()).getColor());
    assertEquals(View.INVISIBLE, index.getVisibility());
    activity.playerPage.player.nowPlayingStates.publish(new SimpleImmutableEntry("v2", PlaybackStatus.PLAYING));
    assertNull(holder.overlayLayout.getBackground());
    assertEquals(View.VISIBLE, index.getVisibility());

    // Kept offline: the button shows and the index hides; the play state then leaves the index alone.
    holder.release();
    // The index view is handed over again after each release() and before the next bind.
    holder.setIndexView(index);
    renderer.bitField0 |= 2;
    renderer.availableOffline = true;
    holder.bind(new BindingContext(), renderer);
    assertEquals(View.VISIBLE, holder.overlayLayout.getVisibility());
    assertEquals(View.INVISIBLE, index.getVisibility());
    holder.release();
    // After release() the index view carries no offline badge tag.
    assertNull(index.getTag(R.id.offline_badge_over_thumbnail));
    // The offline bind hid the index. It is made visible again to show that the next, non-offline
    // bind leaves it as found.
    index.setVisibility(View.VISIBLE);
    holder.setIndexView(index);
    renderer.availableOffline = false;
    holder.bind(new BindingContext(), renderer);
    // With availableOffline false the overlay is GONE, not merely untinted.
    assertEquals(View.GONE, holder.overlayLayout.getVisibility());
    assertEquals(View.VISIBLE, index.getVisibility());
  }

  @Test
  public void textBadgeTakesItsColoursAndGivesThemBack() {
    InternalMusicActivity activity = start();
    // Palettes are pushed on this subject. A BehaviorSubject also hands its latest value to
    // subscribers that join later.
    BehaviorSubject palettes = BehaviorSubject.create();
    TextBadgeViewHolder badge = new TextBadgeViewHolder(activity, palettes);
    TextView text = badge.getView().findViewById(R.id.text);
    // Captured before any bind, so the check after unbind compares against the view's untouched
    // colour.
    int defaultColor = text.getCurrentTextColor();
    TextBadgeRenderer renderer = new TextBadgeRenderer();
    renderer.text_ = TextFormats.plainText("E");
    renderer.bitField0_ = 4 | 8 | 0x10;
    renderer.backgroundColor_ = 0xFF00FF00;
    renderer.textColor_ = 0xFF0000FF;
    renderer.borderColor_ = 0xFFFF0000;
    badge.bind(new BindingContext(), renderer);
    assertEquals("E", text.getText().toString());
    assertEquals(0xFF0000FF, text.getCurrentTextColor());
    assertTrue(text.getBackground() instanceof GradientDrawable);

    BindingContext playerPage = new BindingContext();
    // On a context marked isPlayerPage, the second colour of the latest palette wins over the
    // renderer's own textColor_, so 0xFFABCDEF replaces 0xFF0000FF.
    playerPage.put("isPlayerPage", true);
    palettes.onNext(new ColorPalette(0xFF000000, 0xFFABCDEF));
    badge.bind(playerPage, renderer);
    assertEquals(0xFFABCDEF, text.getCurrentTextColor());

    // unbind is given null and still restores the default text colour and drops the background.
    badge.unbind(null);
    assertEquals(defaultColor, text.getCurrentTextColor());
    assertNull(text.getBackground());
  }

  @Test
  public void iconBadgeShowsTheMappedDrawableAndIsReadOutAgainAfterAnUnlabelledOne() {
    InternalMusicActivity activity = start();
    // The mapper is built from the activity's flags and passed to the presenter. All three binds
    // below reuse the presenter's one MusicIconView.
    IconResourceMapper mapper = new IconResourceMapper(activity.flags);
    MusicIconPresenter presenter = new MusicIconPresenter(activity, mapper);
    MusicIconView view = (MusicIconView) presenter.getView();
    IconBadgeRenderer renderer = new IconBadgeRenderer();
    renderer.bitField0 = 4;
    renderer.icon = new IconData();
    renderer.icon.iconType = IconType.FILL_EXPLICIT.value;
    presenter.bind(new BindingContext(), renderer);
    assertEquals(IconType.FILL_EXPLICIT, view.iconType);
    assertEquals(View.VISIBLE, view.getVisibility());
    // Without accessibility data the icon is kept from accessibility services instead of being
    // read with no label.
    assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, view.getImportantForAccessibility());

    renderer.bitField0 |= 8;
    renderer.accessibility = new AccessibilityData("Explicit");
    // Rebinding the same view with a label must switch importance back to AUTO and not keep the NO
    // left by the first bind.
    presenter.bind(new BindingContext(), renderer);
    assertEquals("Explicit", view.getContentDescription());
    assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, view.getImportantForAccessibility());

    // A renderer with no fields set hides the icon altogether.
    presenter.bind(new BindingContext(), new IconBadgeRenderer());
    assertEquals(View.GONE, view.getVisibility());
  }

  @Test
  public void itemChromeShowsTheSelectorOnlyWhenClickable() {
    Context activity = start();
    MusicItemChromeHolder chrome = new MusicItemChromeHolder(activity);
    TextView content = new TextView(activity);
    chrome.setContent(content);
    assertEquals(content, chrome.itemView.getChildAt(0));
    chrome.setClickListener(view -> {});
    // With a listener and the clickable state set, updateBackground gives the frame a background.
    // Turning the state off and updating again removes it.
    chrome.setClickableState(true);
    chrome.updateBackground(new BindingContext());
    assertTrue(chrome.itemView.getBackground() != null);
    chrome.setClickableState(false);
    chrome.updateBackground(new BindingContext());
    assertNull(chrome.itemView.getBackground());
    // The two-argument constructor with an empty byte array gets no background from
    // updateBackground, even with a listener and the clickable state.
    MusicItemChromeHolder marker = new MusicItemChromeHolder(activity, new byte[0]);
    marker.setClickListener(view -> {});
    marker.setClickableState(true);
    marker.updateBackground(new BindingContext());
    assertNull(marker.itemView.getBackground());
  }
}
