package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import anddea.yrf.youtube.music.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VoiceSearchFragmentTest {
  private ActivityController<VoicePanelHostActivity> controller;

  private VoicePanelHostActivity open(int panelType, boolean requiresMicrophone, boolean granted) {
    if (granted) {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoicePanelHostActivity.class)
        .putExtra("panel_type", panelType).putExtra("requires_microphone", requiresMicrophone);
    controller = Robolectric.buildActivity(VoicePanelHostActivity.class, intent).setup();
    shadowOf(getMainLooper()).idle();
    return controller.get();
  }

  private VoiceSearchFragment panel() {
    return (VoiceSearchFragment) controller.get().getSupportFragmentManager().findFragmentByTag(VoicePanelGraph.TAG);
  }

  private static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 15000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void opensAsBottomSheetInEachMode() {
    open(2, false, true);
    VoiceSearchFragment mic = panel();
    Dialog dialog = mic.getDialog();
    assertTrue(dialog.isShowing());
    assertEquals(2, mic.mode);
    assertEquals(View.VISIBLE, mic.getView().findViewById(R.id.voice_microphone_view).getVisibility());
    assertEquals(View.GONE, mic.getView().findViewById(R.id.text_forward_input_group).getVisibility());

    open(3, false, false);
    assertEquals(3, panel().mode);
    assertEquals(View.VISIBLE, panel().getView().findViewById(R.id.text_forward_input_group).getVisibility());
    assertEquals(View.GONE, panel().getView().findViewById(R.id.microphone_container).getVisibility());

    open(4, false, true);
    assertEquals(4, panel().mode);
    assertEquals(View.GONE, panel().getView().findViewById(R.id.voice_microphone_view).getVisibility());
    assertEquals(View.VISIBLE, panel().getView().findViewById(R.id.sound_search_button).getVisibility());
  }
}
