/*
 * Checks that IconResourceMapper picks between two drawable tables according to the
 * ExperimentFlags.EXPERIMENTAL_ICONS preference. Every IconType except UNKNOWN must map to a
 * nonzero id that loads as a drawable, and null and UNKNOWN must map to 0. mapper writes the flag
 * into a preferences file named after the setting, "iconsfalse" or "iconstrue", so the two mappers
 * never read each other's value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import anddea.yrf.youtube.music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconResourceMapperTest {
  private static IconResourceMapper mapper(boolean experimental) {
    Context context = RuntimeEnvironment.getApplication();
    // commit() writes the flag synchronously, so it is already stored when ExperimentFlags reads
    // these preferences.
    context.getSharedPreferences("icons" + experimental, Context.MODE_PRIVATE).edit()
        .putBoolean(ExperimentFlags.EXPERIMENTAL_ICONS, experimental).commit();
    return new IconResourceMapper(new ExperimentFlags(
        context.getSharedPreferences("icons" + experimental, Context.MODE_PRIVATE)));
  }

  @Test
  public void theSettingPicksTheTableAndEveryDrawableExists() {
    IconResourceMapper standard = mapper(false);
    IconResourceMapper experimental = mapper(true);
    assertEquals(R.drawable.yt_outline_thumb_up_vd_theme_24, standard.getIconResource(IconType.OUTLINE_THUMB_UP));
    assertEquals(R.drawable.yt_outline_experimental_thumb_up_vd_theme_24,
        experimental.getIconResource(IconType.OUTLINE_THUMB_UP));
    assertEquals(0, standard.getIconResource(null));
    assertEquals(0, experimental.getIconResource(IconType.UNKNOWN));
    Context context = RuntimeEnvironment.getApplication();
    // Each type is checked against both mappers, and the enum name is the assertion message, so a
    // failure names the missing icon.
    for (IconType type : IconType.values()) {
      if (type != IconType.UNKNOWN) {
        for (IconResourceMapper m : new IconResourceMapper[] {standard, experimental}) {
          int id = m.getIconResource(type);
          assertNotEquals(type.name(), 0, id);
          assertNotNull(type.name(), context.getDrawable(id));
        }
      }
    }
  }
}
