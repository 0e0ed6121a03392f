/*
 * Drives the voice search panel inside the main activity under Robolectric. Each test opens the
 * panel either by clicking the voice button or by putting a panel type in the launch intent, then
 * checks its mode, its visible views, permission prompts, the speech and sound flows, typed
 * conversation turns, back handling and its state across recreation. Every test calls open first;
 * open stores the ActivityController in a shared field that panel, awaitPage, submit and uiState
 * read, and a later open replaces it. Progress comes from idling the main looper, and await also
 * polls with short real sleeps for results posted from other threads.
 */
package unnamed;

import com.google.protobuf.ByteString;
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import anddea.yrf.youtube.music.R;

import java.util.function.BooleanSupplier;

import com.google.android.apps.youtube.music.activities.InternalMusicActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The voice panel as the main start opens it: from its voice search button or its intent's extra. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchFragmentTest {
  /**
   * Controller from the most recent open; after a second open in the same test, the helpers see
   * only the new activity and its panel.
   */
  private ActivityController<InternalMusicActivity> controller;

  /** Starts the main activity with the panel type in its intent; 0 opens it with the button instead. */
  private InternalMusicActivity open(int panelType, boolean granted) {
    // The grant goes to the application shadow before the activity starts, so the panel finds the
    // permission already held on its first check.
    if (granted) {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), InternalMusicActivity.class);
    // Type 0 leaves the extra out, so the activity starts with no panel and the button click below
    // opens it instead.
    if (panelType != 0) {
      intent.putExtra(InternalMusicActivity.EXTRA_VOICE_PANEL, panelType);
    }
    // setup runs the activity through create, start, resume and visible, so the voice button
    // exists and can take a click.
    controller = Robolectric.buildActivity(InternalMusicActivity.class, intent).setup();
    if (panelType == 0) {
      controller.get().findViewById(R.id.voice_search_button).performClick();
    }
    // Idling runs the fragment work that the click or the intent posted, so panel() finds the
    // fragment once this returns.
    shadowOf(getMainLooper()).idle();
    return controller.get();
  }

  /** Waits for the page that a search opened. */
  private void awaitPage(String title) {
    // The null check must come first because the title view exists only once a page is shown; the
    // text is then looked up under the activity's content view.
    await(() -> controller.get().findViewById(R.id.title) != null
        && text(controller.get().findViewById(android.R.id.content), R.id.title).equals(title));
  }

  /**
   * Finds the panel by its tag in the activity's fragment manager; it returns null once the panel
   * is dismissed, which several tests assert.
   */
  private VoiceSearchFragment panel() {
    return (VoiceSearchFragment) controller.get().getSupportFragmentManager().findFragmentByTag(VoicePanelGraph.TAG);
  }

  /**
   * Checks the condition, then idles the looper and sleeps 10 ms between tries so background
   * threads can post; the assert fails with "timed out" once 15 seconds of wall time pass without
   * the condition holding.
   */
  private static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 15000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // An interruption fails the test instead of quietly ending the wait.
        throw new AssertionError(e);
      }
    }
  }

  /**
   * The cast is unchecked, so id must name a TextView under root; a missing view throws
   * NullPointerException.
   */
  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void opensAsBottomSheetInEachMode() {
    // Opening by the button gives mode 2, with the microphone shown and the typed input hidden;
    // the types 3 and 4 passed through the intent become the panel's mode unchanged.
    open(0, true);
    VoiceSearchFragment mic = panel();
    Dialog dialog = mic.getDialog();
    assertTrue(dialog.isShowing());
    assertEquals(2, mic.mode);
    assertEquals(View.VISIBLE, mic.getView().findViewById(R.id.voice_microphone_view).getVisibility());
    assertEquals(View.GONE, mic.getView().findViewById(R.id.text_forward_input_group).getVisibility());

    // Permission is not granted here, yet the typed mode still shows its input group and hides the
    // microphone container.
    open(3, false);
    assertEquals(3, panel().mode);
    assertEquals(View.VISIBLE, panel().getView().findViewById(R.id.text_forward_input_group).getVisibility());
    assertEquals(View.GONE, panel().getView().findViewById(R.id.microphone_container).getVisibility());

    open(4, true);
    assertEquals(4, panel().mode);
    assertEquals(View.GONE, panel().getView().findViewById(R.id.voice_microphone_view).getVisibility());
    assertEquals(View.VISIBLE, panel().getView().findViewById(R.id.sound_search_button).getVisibility());
  }

  @Test
  public void asksForTheMicrophoneOnceWhereItIsNeeded() {
    // Typed mode prompts for nothing and leaves the text input enabled.
    InternalMusicActivity activity = open(3, false);
    assertNull(shadowOf(activity).getLastRequestedPermission());
    assertTrue(panel().textInput.isEnabled());

    activity = open(0, false);
    // The request object is kept so that the identity check below can prove no second prompt
    // followed the denial.
    Object request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    // A result of -1 is PERMISSION_DENIED; after pause and resume the panel is gone, and the same
    // request is still the latest one.
    activity.onRequestPermissionsResult(104, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {-1});
    controller.pause().resume();
    shadowOf(getMainLooper()).idle();
    assertTrue(request == shadowOf(activity).getLastRequestedPermission());
    assertNull(panel());

    activity = open(4, false);
    // Without the permission, sound search does not listen; after the grant and a result of 0
    // (PERMISSION_GRANTED), it is listening after resume.
    assertFalse(panel().listening);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    activity.onRequestPermissionsResult(104, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {0});
    controller.pause().resume();
    shadowOf(getMainLooper()).idle();
    assertTrue(panel().listening);
  }

  @Test
  public void speechShowsPartialAndFinalTextThenSearchesInTheApp() {
    // The first session times out on silence and shows its tips; the microphone click then starts
    // a new session that hears the queued phrase.
    InternalMusicActivity activity = open(2, true);
    View view = panel().getView();
    assertEquals("Listening…", text(view, R.id.state_text_view));
    await(() -> view.findViewById(R.id.error_voice_tips).getVisibility() == View.VISIBLE);
    // The phrase is queued on the activity's speech service before the click, so the restarted
    // session receives it.
    activity.voicePanel.speechService.hear("road trip");
    view.findViewById(R.id.voice_microphone_view).performClick();
    // The last word shows as unstable text while the words before it, with their trailing space,
    // show as stable text.
    await(() -> text(view, R.id.unstable_recognized_text).equals("trip"));
    assertEquals("road ", text(view, R.id.stable_recognized_text));
    // The final text searches inside the app: the page with the matching title opens and the panel
    // is dismissed.
    awaitPage("Road Trip Mix");
    assertNull(panel());
  }

  /**
   * Joins the texts of the children of the dialog frame's first child, each followed by a newline,
   * so a title and one track give "title\ntrack\n"; every child there must be a TextView or the
   * cast fails.
   */
  private static String shown(VoiceSearchFragment panel) {
    android.view.ViewGroup column = (android.view.ViewGroup) panel.voiceDialogFrame.getChildAt(0);
    StringBuilder shown = new StringBuilder();
    for (int i = 0; i < column.getChildCount(); i++) {
      shown.append(((TextView) column.getChildAt(i)).getText()).append('\n');
    }
    return shown.toString();
  }

  /**
   * Idles after the click so that work the submit posted runs before the caller asserts.
   */
  private void submit(String query) {
    panel().textInput.setText(query);
    panel().submitButton.performClick();
    shadowOf(getMainLooper()).idle();
  }

  @Test
  public void typedQueryShowsTheAnswerAndKeepsTheConversation() {
    // The greeting and a non-empty conversation token are already present right after opening,
    // before any submit.
    open(3, false);
    VoiceSearchFragment panel = panel();
    assertEquals(View.GONE, panel.loadingFrame.getVisibility());
    assertEquals("What would you like to hear?\n", shown(panel));
    ByteString token = panel.conversationToken;
    assertFalse(token.isEmpty());

    // Each track line reads "title — artist (page title)"; after the answer the input is cleared,
    // re-enabled and hinted for a follow-up.
    submit("desert");
    assertTrue(shown(panel).startsWith("5 songs for “desert”\nHighway Hum — Desert Lights (Road Trip Mix)\n"));
    assertEquals("", panel.textInput.getText().toString());
    assertEquals("Ask a follow-up", panel.textInput.getHint().toString());
    assertTrue(panel.textInput.isEnabled());

    // The follow-up narrows the earlier answer within the same conversation, so the token must not
    // change.
    submit("highway");
    assertTrue(shown(panel).startsWith("2 songs for “highway”"));
    assertEquals(token, panel.conversationToken);

    // Input of only spaces sends nothing: the pending request stays the same object and the text
    // stays in the field.
    Object sent = panel.pendingRequest;
    submit("   ");
    assertTrue(sent == panel.pendingRequest);
    assertEquals("   ", panel.textInput.getText().toString());
  }

  @Test
  public void aFailingRequestShowsTheError() {
    open(3, false);
    // A token that the server did not give out.
    panel().conversationToken = ByteString.copyFromUtf8("unknown");
    // The failed request hides the conversation frame and shows the error view, while input and
    // submit stay enabled for another try.
    submit("desert");
    View view = panel().getView();
    assertEquals(View.VISIBLE, view.findViewById(R.id.text_forward_something_went_wrong).getVisibility());
    assertEquals(View.GONE, panel().voiceDialogFrame.getVisibility());
    assertTrue(panel().textInput.isEnabled());
    assertTrue(panel().submitButton.isEnabled());
  }

  @Test
  public void silenceShowsTheRetryScreenWithTips() {
    // Before the timeout the tips name one suggestion; after it, the state text becomes the
    // heading, the error tips list one suggestion per catalog page separated by blank lines, and
    // listening stops.
    open(2, true);
    View view = panel().getView();
    assertEquals("Try saying\n\n\"Play Sunrise Sessions\"", text(view, R.id.listening_voice_tips_text));
    await(() -> view.findViewById(R.id.error_voice_tips).getVisibility() == View.VISIBLE);
    assertEquals("Try saying", text(view, R.id.state_text_view));
    assertEquals(View.VISIBLE, view.findViewById(R.id.error_text).getVisibility());
    assertEquals("\"Play Sunrise Sessions\"\n\n\"Play Road Trip Mix\"\n\n\"Play On this device\"",
        text(view, R.id.error_voice_tips));
    assertFalse(panel().listening);
  }

  @Test
  public void detectsTheLanguageLetsTheUserPickOneAndPromotesItOnce() {
    // The detected language is the title and a tooltip promotes picking another; the await holds
    // until the settings record that the promotion was shown.
    InternalMusicActivity activity = open(2, true);
    VoiceSearchFragment panel = panel();
    assertEquals("English (US)", panel.languageTitle.getText().toString());
    assertTrue(panel.voiceSession.isTooltipShowing());
    await(() -> activity.voicePanel.voiceSettings.get().languagePromoShown);

    // Item 1 in the selector's child dialog switches the title and the recognizer's requested
    // language, marks the language as picked by the user and keeps listening.
    panel.languageTitle.performClick();
    shadowOf(getMainLooper()).idle();
    android.app.AlertDialog selector = (android.app.AlertDialog) ((LanguageSelectorFragment)
        panel.getChildFragmentManager().findFragmentByTag("VOICE_LANGUAGE_SELECTOR_FRAGMENT")).getDialog();
    selector.getListView().performItemClick(null, 1, 1);
    shadowOf(getMainLooper()).idle();
    assertEquals("Deutsch", panel.languageTitle.getText().toString());
    assertEquals("de-DE", panel.speechRecognizer.config.requestedLanguage);
    assertTrue(panel.speechRecognizer.config.languageSelected);
    assertTrue(panel.listening);

    // After a dismiss and a reopen by the button, the tooltip is expected to stay hidden because
    // the promotion is already recorded.
    panel.dismiss();
    shadowOf(getMainLooper()).idle();
    activity.findViewById(R.id.voice_search_button).performClick();
    shadowOf(getMainLooper()).idle();
    assertFalse(panel().voiceSession.isTooltipShowing());
  }

  @Test
  public void soundSearchDrivesTheButtonRingsAndHints() {
    // The hint steps through its prompts without further input until the ring hides and "Paused"
    // shows with a search-again action.
    InternalMusicActivity activity = open(4, true);
    View view = panel().getView();
    TextView hint = view.findViewById(R.id.sound_search_state_text);
    assertEquals(View.VISIBLE, view.findViewById(R.id.sound_search_ring).getVisibility());
    assertEquals("Play or hum a song", hint.getText().toString());
    android.widget.RelativeLayout.LayoutParams button = (android.widget.RelativeLayout.LayoutParams) view.findViewById(R.id.sound_search_button).getLayoutParams();
    // -1 is RelativeLayout.TRUE, so the rule is set; the button starts at the bottom centre.
    assertEquals(-1, button.getRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM));
    assertEquals(-1, button.getRule(android.widget.RelativeLayout.CENTER_HORIZONTAL));
    await(() -> hint.getText().toString().equals("Listening…"));
    await(() -> hint.getText().toString().equals("Keep going…"));
    await(() -> hint.getText().toString().equals("Almost there…"));
    await(() -> view.findViewById(R.id.sound_search_ring).getVisibility() == View.GONE);
    assertEquals("Paused", hint.getText().toString());
    assertEquals(View.VISIBLE, view.findViewById(R.id.sound_search_search_again).getVisibility());

    // A song queued on the sound recognizer is matched once the button restarts listening, which
    // brings the ring back; the match opens its page and closes the panel.
    activity.voicePanel.speechService.soundRecognizer.play("cactus bloom");
    view.findViewById(R.id.sound_search_button).performClick();
    assertEquals(View.VISIBLE, view.findViewById(R.id.sound_search_ring).getVisibility());
    awaitPage("Road Trip Mix");
    assertNull(panel());
  }

  @Test
  public void leavingAConversationAsksFirstAndOtherwiseClosesAtOnce() {
    // In typed mode the back button asks first, and the panel stays until the positive button is
    // pressed; in mode 2 the same button closes it at once.
    open(3, false);
    panel().getView().findViewById(R.id.back_button).performClick();
    shadowOf(getMainLooper()).idle();
    android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Leave this conversation?", shadowOf(confirm).getTitle().toString());
    assertNotNull(panel());
    confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idle();
    assertNull(panel());

    open(2, true);
    panel().getView().findViewById(R.id.back_button).performClick();
    shadowOf(getMainLooper()).idle();
    assertNull(panel());
  }

  @Test
  public void recreationAndRotationKeepThePanelState() {
    // After a typed turn, recreating the activity keeps the mode, the token and the input group,
    // and leaves no request pending.
    open(3, false);
    submit("desert");
    ByteString token = panel().conversationToken;
    controller.recreate();
    shadowOf(getMainLooper()).idle();
    assertEquals(3, panel().mode);
    assertEquals(token, panel().conversationToken);
    assertEquals(View.VISIBLE, panel().getView().findViewById(R.id.text_forward_input_group).getVisibility());
    assertNull(panel().pendingRequest);

    open(4, true);
    // "+land" changes the qualifiers; configurationChange then delivers the new configuration, so
    // the microphone container centres vertically (0 means the bottom rule is unset) and the sound
    // button moves to the right edge.
    RuntimeEnvironment.setQualifiers("+land");
    controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
    shadowOf(getMainLooper()).idle();
    android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams)
        panel().getView().findViewById(R.id.microphone_container).getLayoutParams();
    assertEquals(-1, params.getRule(android.widget.RelativeLayout.CENTER_VERTICAL));
    assertEquals(0, params.getRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM));
    params = (android.widget.RelativeLayout.LayoutParams) panel().getView().findViewById(R.id.sound_search_button).getLayoutParams();
    assertEquals(-1, params.getRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT));
    assertEquals(-1, params.getRule(android.widget.RelativeLayout.CENTER_VERTICAL));
    assertEquals(4, panel().mode);
    assertEquals(View.VISIBLE, panel().getView().findViewById(R.id.sound_search_button).getVisibility());
  }

  /**
   * Reads the radio builder state from the panel's state store under its entity key.
   */
  private RadioBuilderStateType uiState() {
    return panel().stateStore.get(EntityKeys.radioBuilderStateKey()).getState();
  }

  @Test
  public void askStateStaysLoadingUntilTheAnswerThenFollowsTheInput() {
    open(3, false);
    panel().textInput.setText("desert");
    panel().submitButton.performClick();
    // Before any idling the state is loading and the input is disabled; an edit during loading
    // leaves it loading.
    assertEquals(RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_LOADING, uiState());
    assertFalse(panel().textInput.isEnabled());
    panel().textInput.setText("x");
    assertEquals(RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_LOADING, uiState());
    shadowOf(getMainLooper()).idle();
    // Once the answer lands the state is the zero state, and the next edit moves it to typing.
    assertEquals(RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_ZERO_STATE, uiState());
    panel().textInput.setText("y");
    assertEquals(RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_TYPING, uiState());
  }

  @Test
  public void aMessageResponseShowsAToastAndKeepsThePanelAndConversation() {
    open(3, false);
    ByteString token = panel().conversationToken;
    VoiceSearchResponse response = new VoiceSearchResponse();
    response.bitField0 = 0x8000 | 8;
    response.message = new ResponseMessage();
    response.message.text = TextFormats.plainText("Try a song name");
    response.conversationToken = ByteString.copyFrom(new byte[] {1});
    // The response, with a message and a different token, goes straight to handleResponse: its
    // text becomes a toast, the dialog stays showing and the panel keeps its earlier token.
    panel().handleResponse(response);
    shadowOf(getMainLooper()).idle();
    assertEquals("Try a song name", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertTrue(panel().getDialog().isShowing());
    assertEquals(token, panel().conversationToken);
  }

  @After
  public void clearCatalog() {
    // Two tests point the app at another catalog through this property; clearing it keeps that
    // setting out of later tests.
    System.clearProperty("music.catalog");
  }

  /** System back as the platform hands it to the window on top: the window has the focus, the back key comes. */
  private static void systemBack(android.view.Window window) {
    android.view.ViewRootImpl root = window.getDecorView().getViewRootImpl();
    root.windowFocusChanged(true);
    // A down then an up event make one full key press, and the idle afterwards runs whatever the
    // back handling posted.
    root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    shadowOf(getMainLooper()).idle();
  }

  private static String confirmTitle() {
    // The title is read through the shadow, because AlertDialog has no public getter for it.
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
  }

  @Test
  public void systemBackAsksToLeaveTheConversationAndStillGoesBackAPageThenLeaves() throws Exception {
    System.setProperty("music.catalog", "/catalog-voice.json");
    // The platform reads this opt-in from the manifest; Robolectric's parser leaves it out.
    org.robolectric.shadows.ShadowApplication.setEnableOnBackInvokedCallback(new String(java.nio.file.Files.readAllBytes(
        java.nio.file.Paths.get("src/main/AndroidManifest.xml"))).contains("android:enableOnBackInvokedCallback=\"true\""));
    // Back from the panel's dialog window asks first, and confirming closes the panel; the two
    // pages opened after it stack, so back returns to the first page and the next back finishes
    // the activity.
    InternalMusicActivity activity = open(3, false);
    submit("desert");
    systemBack(panel().getDialog().getWindow());
    assertEquals("Leave this conversation?", confirmTitle());
    ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idle();
    assertNull(panel());

    activity.openPage(new BrowseEndpoint("ALB_desert"));
    awaitPage("Desert Lights");
    activity.openPage(new BrowseEndpoint("PL_highway"));
    awaitPage("Open Highway");
    systemBack(activity.getWindow());
    awaitPage("Desert Lights");
    systemBack(activity.getWindow());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void afterARotationTheFollowUpNarrowsTheAnswerAndLeavingStillAsks() {
    // After a rotation the follow-up still narrows to the tracks that the first turn found, so the
    // conversation survived, and back still asks before leaving.
    System.setProperty("music.catalog", "/catalog-voice.json");
    open(3, false);
    submit("desert");
    RuntimeEnvironment.setQualifiers("+land");
    controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
    shadowOf(getMainLooper()).idle();
    submit("highway");
    assertTrue(shown(panel()).startsWith("1 song for \u201chighway\u201d\nHighway Hum"));
    panel().getView().findViewById(R.id.back_button).performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals("Leave this conversation?", confirmTitle());
  }
}
