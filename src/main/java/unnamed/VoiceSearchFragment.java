/*
 * Runs a bottom-sheet voice panel in one of three modes taken from the start command's voice panel
 * extension: a microphone panel (mode 2), a typed conversational panel with an optional mic (mode
 * 3), and a sound search panel (mode 4). onCreateView binds the views and picks a controller for
 * the mode. onResume handles the microphone permission, the logging roots and the first-open
 * setup. Speech capture needs startRecognizer to build a VoiceRecognizer before startListening can
 * record. Typed queries go through buildRequest and startRequest, and handleResponse carries the
 * conversation token forward and routes the returned command. The mode, the conversation token and
 * the first-open flag are shared state that most methods branch on, and onSaveInstanceState keeps
 * them across recreation.
 */
package unnamed;

import com.google.protobuf.ByteString;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.window.OnBackInvokedDispatcher;

import app.revanced.extension.all.connectivity.wifi.spoof.SpoofWifiPatch;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.apps.youtube.music.ui.components.loading.LoadingFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protos.youtube.api.innertube.SearchEndpointOuterClass;
import com.google.protos.youtube.api.innertube.ShowVoicePanelCommandOuterClass.ShowVoicePanelCommand;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class VoiceSearchFragment extends BaseVoiceSearchFragment
    implements LanguageSelectorListener, LeaveConfirmationHost {
  private static final ClassLogger logger = ClassLogger.forClassName("com/google/android/apps/youtube/music/voice/views/VoiceSearchFragment");
  /**
   * Panel mode after normalization in onCreateView: 2 for the microphone panel, 3 for the typed
   * panel, 4 for sound search. Layout, logging, permission and recognizer setup all branch on it.
   */
  public int mode;
  /**
   * Input hint type from the start command, with 0 mapped to 1. On first open, onResume skips
   * focusing the text input for values 3 and 6 and shows a prompt hint instead.
   */
  private int hintType;
  /**
   * Command that opened the panel. Its voice panel extension is read again wherever panel settings
   * are needed, and it is saved as bytes across recreation.
   */
  public InnertubeCommand startCommand;
  public boolean keyboardOpen;
  /**
   * Most recent request from startRequest. A newer request cancels it if it has not finished.
   */
  public ListenableFuture pendingRequest;
  public VisualElementLogger interactionLogger;
  public AskMusicRequestFactory requestFactory;
  private FrameLayout voiceTipsFrame;
  private View microphoneContainer;
  public FrameLayout listeningTipsFrame;
  public TextView stateText;
  public TextView stableText;
  public TextView unstableText;
  public TextView errorText;
  public TextView errorTips;
  /**
   * Recognizer built by startRecognizer. It is null when none exists, and startListening then does
   * nothing.
   */
  public VoiceRecognizer speechRecognizer;
  /**
   * Controller for the mic or sound search visuals, chosen by mode in onCreateView. It is released
   * and cleared in onDestroyView, so callers check it for null.
   */
  public SoundSearchListener voiceController;
  public TextView listeningTipsText;
  public ViewGroup contentsContainer;
  public FrameLayout voiceDialogFrame;
  public VoiceEventSink eventSink;
  private ViewGroup textInputGroup;
  public EditText textInput;
  public ImageView micButton;
  private LottieAnimationView micIndicator;
  public ImageView clearButton;
  public ImageView submitButton;
  /**
   * Spoken-query suggestions. showSuggestions does nothing until this holds at least one entry.
   */
  public List suggestions;
  /**
   * Set by startListening and cleared by stopListening and resetState. updateState reads it to
   * pick the voice input state.
   */
  public boolean listening;
  public boolean resultsPending;
  public boolean partialResultsShown;
  public boolean resultHandled;
  public TransitionFactory transitionFactory;
  public FrameLayout backgroundContainer;
  private ImageView micBackground;
  private ImageView historyButton;
  public LottieAnimationView askMusicAnimation;
  private TextView somethingWentWrongText;
  public LocaleProvider localeProvider;
  /**
   * Created in onCreateView only for the microphone panel with language detection enabled, and
   * null otherwise. onResume checks the same conditions before using it.
   */
  private RecognitionSession recognitionSession;
  public RecognizerConfigFactory recognizerFactory;
  public RecognitionSessionDependencies recognizerDependencies;
  public CommandRouter commandRouter;
  public LoadingFrameLayout loadingFrame;
  public LanguageSelectorRenderer languageRenderer;
  public VoiceLanguageConfig voiceConfig;
  /**
   * Token sent with recognizer and text requests. It starts empty, handleResponse replaces it when
   * a response carries one, and a non-empty value turns on the leave confirmation.
   */
  public ByteString conversationToken;
  /**
   * Stats bytes handed to the recognizer and attached to search navigations. It starts as an empty
   * array and is restored from the saved state.
   */
  public byte[] searchboxStats;
  /**
   * Stays true until the first onResume that gets past the permission prompt. This lets the
   * first-open setup run once per panel, even across recreation, because the flag is saved.
   */
  private boolean firstOpen;
  public LazyProvider identitySupplier;
  public LazyProvider accountSupplier;
  public LazyProvider visitorDataSupplier;
  public LazyProvider voiceSettingsSupplier;
  public VoiceLanguageSession voiceSession;
  public ClientEventLogger clientLogger;
  public EntityStore stateStore;
  public TextView languageTitle;
  public View languageButton;
  final RecognitionCallback recognitionCallback;
  final RecognitionErrorCallback errorCallback;
  /**
   * Set once the record-audio prompt has been shown, so onResume does not prompt again. It is kept
   * in the saved state.
   */
  private boolean permissionRequested;
  private LanguageSelectorFragment languageSelectorFragment;
  /**
   * Set through setLeaveConfirmation. confirmDismiss asks before leaving only while this is true.
   */
  public boolean confirmLeave;
  public DialogQueue dialogQueue;
  public NavigationController navigationController;
  public LatencyTracker latencyTracker;
  private PermissionRequester permissionRequester;
  public PermissionPromptFactory permissionPromptFactory;
  public ListeningScheduledExecutorService timeoutScheduler;
  public ListeningScheduledExecutorService backgroundExecutor;
  public ExperimentFlags experiments;
  public VoiceSettingsStore settings;
  public VoiceStateHolder stateHolder;
  public EventDispatcher eventBus;

  /**
   * The token starts empty so no leave confirmation is needed. The two recognizer callbacks are
   * created once here and passed to every recognizer that startRecognizer builds.
   */
  public VoiceSearchFragment()
  {
    this.conversationToken = ByteString.EMPTY;
    this.searchboxStats = new byte[0];
    this.firstOpen = true;
    this.recognitionCallback = new RecognitionCallback(this);
    this.errorCallback = new RecognitionErrorCallback(this);
  }

  /**
   * Fragments are recreated through the no-argument constructor, so the startCommand set here is
   * also written to the saved state and read back in onCreateView.
   */
  public static VoiceSearchFragment newInstance(InnertubeCommand startCommand)
  {
    VoiceSearchFragment fragment = new VoiceSearchFragment();
    fragment.startCommand = startCommand;
    return fragment;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // The sheet opens fully expanded, cannot be hidden by dragging and skips the collapsed state,
    // so it cannot be pulled down part way.
    BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
    dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    dialog.getBehavior().setHideable(false);
    dialog.setOnShowListener(new DialogShowListener());
    dialog.getBehavior().setSkipCollapsed(true);
    Window window = dialog.getWindow();
    if (window != null) {
      // From API 30 the window draws behind the system bars and InsetsApplier handles the insets.
      // Older versions let the window resize around the keyboard instead.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(false);
        window.getDecorView().setOnApplyWindowInsetsListener(new InsetsApplier(this));
      } else {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      }
    }
    // From API 33 the back gesture goes to a dispatcher callback at overlay priority. Older
    // versions handle the back key through a key listener.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      dialog.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, new BackInvokedHandler(this));
    } else {
      dialog.setOnKeyListener(new BackKeyHandler(this));
    }
    return dialog;
  }

  @Override
  public final void setLeaveConfirmation(boolean value)
  {
    confirmLeave = value;
  }

  /**
   * Hides the keyboard, then either queues a leave confirmation or dismisses at once. The
   * confirmation is built only when leave confirmation is enabled and a conversation token exists.
   * With an empty token the panel closes through dismissSafely without asking.
   */
  public final void confirmDismiss()
  {
    Keyboards.hide(textInput);
    if ((confirmLeave) && (!conversationToken.isEmpty())) {
      LeaveConfirmListener listener = new LeaveConfirmListener(this);
      DialogQueue queue = dialogQueue;
      ConfirmDialogSpec spec = ConfirmDialogs.newSpec();
      spec.title = getString(anddea.yrf.youtube.music.R.string.leave_ask_music_confirm_title);
      spec.message = TextFormats.plainText(getString(anddea.yrf.youtube.music.R.string.leave_ask_music_confirm_msg));
      ProtoMessage defaultButton = ButtonRenderer.DEFAULT_INSTANCE;
      ButtonRendererBuilder exitButtonBuilder = (ButtonRendererBuilder)defaultButton.createBuilder();
      FormattedString exitText = TextFormats.formattedText(getString(anddea.yrf.youtube.music.R.string.leave_ask_music_confirm_button));
      // Protobuf lite builders need copyOnWrite before their instance is changed, so the builder
      // holds its own copy. The OR marks the text field as set.
      exitButtonBuilder.copyOnWrite();
      ButtonRenderer exitButtonValue = (ButtonRenderer)exitButtonBuilder.instance;
      // requireNonNull throws on a null text before it is stored.
      Objects.requireNonNull(exitText);
      exitButtonValue.text = exitText;
      exitButtonValue.bitField0 |= 0x80;

      // copyOnWrite is repeated and the instance is read again before the style is written.
      // styleCase records which style field holds the value.
      exitButtonBuilder.copyOnWrite();
      exitButtonValue = (ButtonRenderer)exitButtonBuilder.instance;
      exitButtonValue.style = 42;
      exitButtonValue.styleCase = 1;

      spec.confirmButton = (ButtonRenderer)exitButtonBuilder.build();

      // The stay button is built the same way as the exit button and differs only in its text and
      // style value.
      ButtonRendererBuilder stayButtonBuilder = (ButtonRendererBuilder)defaultButton.createBuilder();
      FormattedString stayText = TextFormats.formattedText(getString(anddea.yrf.youtube.music.R.string.leave_ask_music_cancel_button));
      stayButtonBuilder.copyOnWrite();
      ButtonRenderer stayButtonValue = (ButtonRenderer)stayButtonBuilder.instance;
      Objects.requireNonNull(stayText);
      stayButtonValue.text = stayText;
      stayButtonValue.bitField0 |= 0x80;

      stayButtonBuilder.copyOnWrite();
      stayButtonValue = (ButtonRenderer)stayButtonBuilder.instance;
      stayButtonValue.style = 39;
      stayButtonValue.styleCase = 1;

      spec.cancelButton = (ButtonRenderer)stayButtonBuilder.build();
      // LeaveConfirmListener receives the choice. The dialog goes through the shared queue instead
      // of being shown directly.
      spec.listener = listener;
      queue.enqueue(spec.build());
    } else {
      dismissSafely();
    }
  }

  public final void dismissSafely() {
    // When enabled, the dismissal is reported under "voiceSearchDismissed" to the parent fragment
    // manager, where a listener can take it.
    if (experiments.isDismissResultEnabled()) {
      Bundle result = new Bundle();
      VoicePanelResults.post(requireFragmentManager(), "voiceSearchDismissed", result);
    }
    // super.dismiss() skips the keyboard hiding in this class's dismiss override. When the call
    // comes from confirmDismiss, the keyboard is already hidden.
    super.dismiss();
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig)
  {
    // Lays the panel out again for the new orientation, so a rotation handled without recreation
    // moves the microphone or swaps the zero-state animation.
    super.onConfigurationChanged(newConfig);
    applyOrientation(newConfig);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(anddea.yrf.youtube.music.R.layout.voice_search_fragment, container, false);
    // Restores what onSaveInstanceState wrote under the same keys. A missing first-open flag
    // defaults to true, so the first-open setup still runs.
    if (savedInstanceState != null) {
      firstOpen = savedInstanceState.getBoolean("key_first_open", true);
      searchboxStats = savedInstanceState.getByteArray("key_searchbox_stats");
      permissionRequested = savedInstanceState.getBoolean("key_permission_requested");
      conversationToken = ByteString.copyFrom(savedInstanceState.getByteArray("key_opaque_conversation_token"));
      // If the stored command cannot be parsed, the failure is logged and startCommand keeps its
      // earlier value.
      try {
        byte[] bytes = savedInstanceState.getByteArray("key_start_command");
        startCommand = ((InnertubeCommand)ProtoMessage.parseFrom(InnertubeCommand.DEFAULT_INSTANCE, bytes));
      } catch (Exception e) {
        OutlinedCalls.logWithCause(logger.atWarning(), "Failed to parse startCommand stored in savedInstantState bundle",
            "com/google/android/apps/youtube/music/voice/views/VoiceSearchFragment", "onCreateView",
            '\u019f', "VoiceSearchFragment.java", e);
      }
    }
    // A command without the voice panel extension reads as the extension's default value, so the
    // fields below fall back to their defaults instead of null.
    ExtendableProto panelSource = startCommand;
    ProtoExtension extension = ProtoMessage.checkIsLite(ShowVoicePanelCommand.showVoicePanelCommand);
    panelSource.verifyExtension(extension);
    Object value = panelSource.extensions.getField(extension.descriptor);

    ShowVoicePanelCommand voicePanel = (ShowVoicePanelCommand)(value == null ? extension.defaultValue : extension.fromStored(value));
    // Mode normalization: a result of 0 becomes 1, and 1 becomes 2, so both end as the microphone
    // panel. For example 0 goes to 1 and then to 2, while 3 and 4 stay unchanged.
    int modeInt = VoicePanelModes.fromNumber(voicePanel.panelType);
    if (modeInt == 0) {
      modeInt = 1;
    }
    mode = modeInt;
    if (modeInt == 1) {
      mode = 2;
    }
    // The extension is read a second time for the hint type, again falling back to the default
    // when absent.
    ExtendableProto panelSource2 = startCommand;
    ProtoExtension extension2 = ProtoMessage.checkIsLite(ShowVoicePanelCommand.showVoicePanelCommand);
    panelSource2.verifyExtension(extension2);
    value = panelSource2.extensions.getField(extension2.descriptor);

    voicePanel = (ShowVoicePanelCommand)(value == null ? extension2.defaultValue : extension2.fromStored(value));
    // A hint type that maps to 0 is stored as 1. Any other value is kept, for example 3 stays 3.
    int hintInt = InputHintTypes.fromNumber(voicePanel.inputHintType);
    hintType = hintInt == 0 ? 1 : hintInt;
    contentsContainer = ((ViewGroup)view.findViewById(anddea.yrf.youtube.music.R.id.contents_container));
    languageTitle = ((TextView)view.findViewById(anddea.yrf.youtube.music.R.id.voice_language_title));
    languageTitle.setOnClickListener(new LanguageTitleClickListener(this));
    languageButton = view.findViewById(anddea.yrf.youtube.music.R.id.voice_language_button);
    languageButton.setOnClickListener(new LanguageButtonClickListener(this));
    view.findViewById(anddea.yrf.youtube.music.R.id.back_button).setOnClickListener(new BackButtonClickListener(this));

    voiceTipsFrame = ((FrameLayout)view.findViewById(anddea.yrf.youtube.music.R.id.voice_tips_or_dialog_frame));
    microphoneContainer = view.findViewById(anddea.yrf.youtube.music.R.id.microphone_container);
    listeningTipsFrame = ((FrameLayout)view.findViewById(anddea.yrf.youtube.music.R.id.listening_voice_tips_frame));
    stateText = ((TextView)view.findViewById(anddea.yrf.youtube.music.R.id.state_text_view));
    stableText = ((TextView)view.findViewById(anddea.yrf.youtube.music.R.id.stable_recognized_text));
    unstableText = ((TextView)view.findViewById(anddea.yrf.youtube.music.R.id.unstable_recognized_text));
    errorText = ((TextView)view.findViewById(anddea.yrf.youtube.music.R.id.error_text));
    errorTips = ((TextView)view.findViewById(anddea.yrf.youtube.music.R.id.error_voice_tips));
    listeningTipsText = ((TextView)view.findViewById(anddea.yrf.youtube.music.R.id.listening_voice_tips_text));
    voiceDialogFrame = ((FrameLayout)view.findViewById(anddea.yrf.youtube.music.R.id.voice_dialog_frame));
    backgroundContainer = ((FrameLayout)view.findViewById(anddea.yrf.youtube.music.R.id.background_container));
    textInputGroup = ((ViewGroup)view.findViewById(anddea.yrf.youtube.music.R.id.text_forward_input_group));
    textInput = ((EditText)view.findViewById(anddea.yrf.youtube.music.R.id.text_input));
    micButton = ((ImageView)view.findViewById(anddea.yrf.youtube.music.R.id.text_input_mic));
    micIndicator = ((LottieAnimationView)view.findViewById(anddea.yrf.youtube.music.R.id.text_input_mic_indicator));
    micBackground = ((ImageView)view.findViewById(anddea.yrf.youtube.music.R.id.text_input_mic_background));
    clearButton = ((ImageView)view.findViewById(anddea.yrf.youtube.music.R.id.text_input_clear));
    historyButton = ((ImageView)view.findViewById(anddea.yrf.youtube.music.R.id.history_button));
    submitButton = ((ImageView)view.findViewById(anddea.yrf.youtube.music.R.id.submit));
    askMusicAnimation = ((LottieAnimationView)view.findViewById(anddea.yrf.youtube.music.R.id.ask_music_background));
    loadingFrame = ((LoadingFrameLayout)view.findViewById(anddea.yrf.youtube.music.R.id.loading_frame));
    somethingWentWrongText = ((TextView)view.findViewById(anddea.yrf.youtube.music.R.id.text_forward_something_went_wrong));
    // Fills both tips texts from suggestions. With no suggestions set this changes nothing.
    showSuggestions();
    // Text mode hides the microphone and the listening tips and shows the text row with its mic
    // button. Submit stays disabled until text arrives, and the mic controller starts in its
    // stopped state.
    if (mode == 3) {
      microphoneContainer.setVisibility(View.GONE);
      listeningTipsFrame.setVisibility(View.GONE);
      textInputGroup.setVisibility(View.VISIBLE);
      micButton.setVisibility(View.VISIBLE);
      clearButton.setVisibility(View.GONE);
      submitButton.setEnabled(false);
      voiceController = new TextInputMicController(micButton, micIndicator, micBackground);
      voiceController.onStopped();
      micButton.setOnClickListener(new TextMicClickListener(this));
      textInput.addTextChangedListener(new QueryTextWatcher(this));
      clearButton.setOnClickListener(new ClearTextClickListener(this));
      textInput.setOnEditorActionListener(new QueryEditorActionListener(this));
      submitButton.setOnClickListener(new SubmitClickListener(this));
      // In text mode the dialog frame loses its padding and takes its top margin from a dimension
      // resource.
      voiceDialogFrame.setPadding(0, 0, 0, 0);
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)voiceDialogFrame.getLayoutParams();
      layoutParams.topMargin = ((int)getResources().getDimension(anddea.yrf.youtube.music.R.dimen.ask_music_top_margin));
      voiceDialogFrame.setLayoutParams(layoutParams);
    } else if (mode == 4) {
      view.findViewById(anddea.yrf.youtube.music.R.id.voice_microphone_view).setVisibility(View.GONE);
      // The history button is wired and shown only when this experiment flag is on. Otherwise it
      // keeps its layout defaults.
      boolean isHistoryEnabled = experiments.isEnabled(45697541L);
      if (isHistoryEnabled) {
        historyButton.setOnClickListener(new HistoryClickListener(this));
        historyButton.setEnabled(true);
        historyButton.setVisibility(View.VISIBLE);
      }
      view.findViewById(anddea.yrf.youtube.music.R.id.voice_search_background).setBackgroundColor(getActivity().getColor(anddea.yrf.youtube.music.R.color.ytm_black4));
      listeningTipsFrame.setVisibility(View.GONE);
      LottieAnimationView soundSearchButton = (LottieAnimationView)view.findViewById(anddea.yrf.youtube.music.R.id.sound_search_button);
      soundSearchButton.setOnClickListener(new SoundSearchClickListener(this));
      LottieAnimationView soundSearchRing = (LottieAnimationView)view.findViewById(anddea.yrf.youtube.music.R.id.sound_search_ring);
      LottieAnimationView soundSearchPulse = (LottieAnimationView)view.findViewById(anddea.yrf.youtube.music.R.id.sound_search_pulse);
      LottieAnimationView soundSearchBackground = (LottieAnimationView)view.findViewById(anddea.yrf.youtube.music.R.id.sound_search_background);
      TextView soundSearchSearchAgain = (TextView)view.findViewById(anddea.yrf.youtube.music.R.id.sound_search_search_again);
      TextView soundSearchText = (TextView)view.findViewById(anddea.yrf.youtube.music.R.id.sound_search_state_text);

      this.voiceController = new SoundSearchButtonController(requireContext(), soundSearchRing, soundSearchPulse, soundSearchButton, soundSearchBackground, soundSearchSearchAgain, soundSearchText, backgroundExecutor);
    } else if (mode == 2) {
      View microphoneView = view.findViewById(anddea.yrf.youtube.music.R.id.voice_microphone_view);
      microphoneView.setOnClickListener(new MicrophoneClickListener(this));
      voiceController = new MicrophoneController(requireContext(), microphoneView);
    }
    // This runs after the controller is assigned, so applyOrientation can pass the configuration
    // on to it.
    Resources resources = getResources();
    Configuration configuration = resources.getConfiguration();
    applyOrientation(configuration);

    // The recognition session is built only for the microphone panel with language detection
    // enabled. In any other case recognitionSession stays null.
    boolean canUseRecognitionSession = experiments.isLanguageDetectionEnabled();
    if (canUseRecognitionSession) {
      boolean isVoiceMode = mode == 2;
      if (isVoiceMode) {
        VoiceLanguageSession session = new VoiceLanguageSession(voiceConfig, commandRouter, clientLogger);
        voiceSession = session;

        RecognitionSessionDependencies dependencies = recognizerDependencies;
        String application = requireContext().getPackageName();

        voiceSettingsSupplier.get();
        String language = DeviceLocale.getLanguage();
        voiceSettingsSupplier.get();
        String country = DeviceLocale.getCountry();
        // Builds the tag from the device locale, with en-US when either part is empty.
        // getLanguageTag uses the same rule.
        String languageTag = !language.isEmpty() && !country.isEmpty() ? OutlinedCalls.join(country, language, "-") : "en-US";

        LazyProvider settingsClientProvider = dependencies.settingsClient;

        // Each dependency comes from its lazy provider and is checked for null, so a missing one
        // fails here, during view creation.
        RecognitionSession recognitionSession = new RecognitionSession(Objects.requireNonNull((SettingsClient)settingsClientProvider.get()), Objects.requireNonNull((StringFetcher)dependencies.stringFetcher.get()), Objects.requireNonNull((ScheduledExecutorService)dependencies.executor.get()), Objects.requireNonNull(application), languageTag);
        this.recognitionSession = recognitionSession;
      }
    }
    return view;
  }

  /**
   * Drops every view reference so the fragment does not keep the destroyed hierarchy alive. The
   * two frames are cleared of rendered presenters before their references go.
   */
  @Override
  public final void onDestroyView()
  {
    voiceTipsFrame = null;
    microphoneContainer = null;
    listeningTipsFrame = null;
    stateText = null;
    stableText = null;
    unstableText = null;
    errorText = null;
    errorTips = null;
    listeningTipsText = null;
    textInputGroup = null;
    textInput = null;
    micButton = null;
    micIndicator = null;
    clearButton = null;
    submitButton = null;
    somethingWentWrongText = null;

    if (voiceDialogFrame != null) {
      Presenters.clear(voiceDialogFrame, transitionFactory.context);
      voiceDialogFrame = null;
    }

    if (backgroundContainer != null) {
      Presenters.clear(backgroundContainer, transitionFactory.context);
      backgroundContainer = null;
    }

    // The controller is released before its views go away, and then cleared so later null checks
    // skip it.
    if (voiceController != null) {
      voiceController.release();
      voiceController = null;
    }
    // Clears the selector's listener so it no longer calls back into this fragment.
    if (languageSelectorFragment != null) {
      languageSelectorFragment.listener = null;
      languageSelectorFragment = null;
    }
    super.onDestroyView();
  }

  @Override
  public final void onPause()
  {
    // Releasing the recognizer here means startRecognizer must run again before startListening can
    // record.
    stopListening();
    interactionLogger.detach();
    super.onPause();
  }

  @Override
  public final void onResume()
  {
    super.onResume();

    // The permission is read once and reused for the prompt, the microphone-panel check and the
    // initial-state flag below.
    int permissionState = ContextCompat.checkSelfPermission(requireContext(), "android.permission.RECORD_AUDIO");

    ExtendableProto panelSource = startCommand;
    ProtoExtension extension = ProtoMessage.checkIsLite(ShowVoicePanelCommand.showVoicePanelCommand);
    panelSource.verifyExtension(extension);
    Object value = panelSource.extensions.getField(extension.descriptor);

    boolean permissionGranted = (permissionState == PackageManager.PERMISSION_GRANTED);
    ShowVoicePanelCommand voicePanelCommand = (ShowVoicePanelCommand)(value == null ? extension.defaultValue : extension.fromStored(value));
    // Prompts at most once: only when permission is missing, no prompt was made before, and the
    // panel needs the microphone (sound search, or a command that requires it). The early return
    // leaves firstOpen true, so the first-open setup runs on the resume after the prompt.
    if ((!permissionGranted) && (!permissionRequested) && ((mode == 4) || (voicePanelCommand.requiresMicrophone))) {
      requestPermission();
      permissionRequested = true;
      return;
    }

    // The microphone panel closes without permission. Text and sound search panels go on.
    if (mode == 2) {
      if (!permissionGranted) {
        dismiss();
        return;
      }
    }

    // Each mode logs under its own page root and attaches its own elements before the panel
    // element that all modes share.
    if (mode == 3) {
      interactionLogger.setRootElement(VisualElementId.page(198313), startCommand, null);

      interactionLogger.attachElement(new VisualElement(VisualElementId.element(217900)));
      interactionLogger.attachElement(new VisualElement(VisualElementId.element(217901)));
      interactionLogger.attachElement(new VisualElement(VisualElementId.element(217902)));
    } else if (mode == 4) {
      interactionLogger.setRootElement(VisualElementId.page(189810), startCommand, null);

      interactionLogger.attachElement(new VisualElement(VisualElementId.element(189808)));
    } else if (mode == 2) {
      interactionLogger.setRootElement(VisualElementId.page(22678), startCommand, null);

      VisualElement microphoneElement = new VisualElement(VisualElementId.element(62943));
      interactionLogger.attachElement(microphoneElement);
    }

    VisualElement panelElement = new VisualElement(VisualElementId.element(22156));
    interactionLogger.attachElement(panelElement);
    markLatency("voz_vp");

    // Text mode publishes the zero state on every resume, not only the first.
    if (mode == 3) {
      setUiState(RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_ZERO_STATE);
    }

    // The zero-state setup runs only on the first resume of the text panel. The animation matches
    // the current orientation: portrait uses the portrait one, anything else uses landscape.
    if (firstOpen && (mode == 3)) {
      Resources resources = getResources();
      Configuration configuration = resources.getConfiguration();
      int orientation = configuration.orientation;

      if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        askMusicAnimation.setAnimation(anddea.yrf.youtube.music.R.raw.ask_music_zero_state_portrait);
      } else {
        askMusicAnimation.setAnimation(anddea.yrf.youtube.music.R.raw.ask_music_zero_state_landscape);
      }

      askMusicAnimation.setVisibility(View.VISIBLE);

      // A prefilled query goes into the input. Otherwise, unless the hint type is 3 or 6, the
      // input is focused and the keyboard shown. For hint types 3 and 6 the input shows a prompt
      // hint instead.
      if ((!voicePanelCommand.prefilledQuery.isEmpty())) {
        textInput.setText(voicePanelCommand.prefilledQuery);
      } else if ((hintType != 3) && (hintType != 6)) {
        textInput.requestFocus();

        Window window = requireActivity().getWindow();
        if (window != null) {
          Keyboards.show(textInput);
        }
      } else {
        textInput.setHint(anddea.yrf.youtube.music.R.string.multi_turn_input_prompt);
      }

      // With no microphone requirement and no prefilled query, a request with an empty query is
      // sent right away and the loading frame is shown.
      if ((!voicePanelCommand.requiresMicrophone) && (voicePanelCommand.prefilledQuery.isEmpty())) {
        AskMusicRequest request = buildRequest("");

        startRequest(request, new MultiTurnInputRefresher(this), new InitialErrorCallback(this));
        loadingFrame.setVisibility(View.VISIBLE);
        loadingFrame.showLoading();
      }
    }

    ListenableFuture visitorData;
    boolean canUseRecognitionSession = experiments.isLanguageDetectionEnabled();
    // Starts the language detection fetches only under the same conditions that created the
    // recognition session. Settings and the language list load in parallel.
    if (canUseRecognitionSession && mode == 2) {
      RecognitionSession session = recognitionSession;

      String application = session.packageName;
      // Only for this package name, the settings client is pointed at a fixed category and setting
      // id before the fetch.
      if (application.equals("com.google.android.apps.youtube.music")) {
        SettingsClient settingsClient = session.settingsClient;
        settingsClient.settingCategory = SettingCategory.SETTING_CAT_MUSIC_TOP_LEVEL;
        settingsClient.settingId = 494;
      }

      SettingsClient client = session.settingsClient;
      AccountProvider account = client.accountProvider;
      // A signed-in user fetches settings for the account id, and anyone else uses a signed-out
      // reference.
      AccountRef accountRef = account.isSignedIn() ? AccountRef.of(account.getAccount().getId()) : AccountRef.signedOut();

      FluentFuture fetchFuture = FluentFuture.from(client.fetcher.fetch(accountRef));
      SettingsTransform transform = new SettingsTransform(session);
      ScheduledExecutorService executor = session.executor;
      FluentFuture settingsFuture = fetchFuture.transformAsync(transform, executor);
      SettingsErrorFallback fallback = new SettingsErrorFallback(session);
      Executor directExecutor = MoreExecutors.directExecutor();
      // SettingsFetchException is turned into a fallback value by SettingsErrorFallback, so that
      // failure alone does not fail the combined future. Other exceptions still propagate.
      FluentFuture safeSettingsFuture = settingsFuture.catching(SettingsFetchException.class, fallback, directExecutor);

      ListenableFuture languagesFuture = Futures.transformAsync(session.stringFetcher.fetch(), new FetchTransform(session), executor);
      // whenAllSucceed calls ResultCombiner only if both futures succeed. Otherwise the combined
      // future fails and the session error callback takes it.
      AsyncCallbacks.addCallback(this, Futures.whenAllSucceed(languagesFuture, safeSettingsFuture).call(new ResultCombiner(languagesFuture, safeSettingsFuture), directExecutor), new SessionErrorCallback(this), new SessionResultCallback(this));
      // The visitor data fetch is given 300 ms. Outside the microphone panel with language detection
      // enabled, an empty string completes at once, so the callback never waits.
      visitorData = Futures.withTimeout(((StringFetcher)visitorDataSupplier.get()).fetch(), 300L, TimeUnit.MILLISECONDS, timeoutScheduler);
    } else {
      visitorData = Futures.immediateFuture("");
    }

    // Computed before firstOpen is cleared, so the initial state is shown only on the first resume
    // that also has the permission.
    boolean showInitialState = firstOpen && permissionGranted;
    InitialStateCallback initialStateCallback = new InitialStateCallback(this, showInitialState, voicePanelCommand);
    // The visitor data future feeds InitialStateCallback. A timeout or failure goes to
    // InitialStateErrorCallback, which wraps the same callback.
    AsyncCallbacks.addCallback(this, visitorData, new InitialStateErrorCallback(initialStateCallback), initialStateCallback);
    // Cleared last so every first-open check above sees the original value.
    firstOpen = false;
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle)
  {
    // The keys match the reads in onCreateView. The start command and the conversation token are
    // stored as raw bytes.
    bundle.putBoolean("key_first_open", firstOpen);
    bundle.putByteArray("key_start_command", startCommand.toByteArray());
    bundle.putByteArray("key_searchbox_stats", searchboxStats);
    bundle.putBoolean("key_permission_requested", permissionRequested);
    bundle.putByteArray("key_opaque_conversation_token", conversationToken.toByteArray());
  }

  @Override
  public final void dismiss()
  {
    // Hides the keyboard before the sheet closes so it does not stay open behind it.
    Keyboards.hide(textInput);
    super.dismiss();
  }

  /**
   * For the non-text modes it rebuilds the layout params. In landscape the microphone sits
   * vertically centered at the end, with the tips to its start. Otherwise it sits centered at the
   * bottom with the tips above. Text mode only swaps the zero-state animation while it is visible,
   * and an orientation that is neither landscape nor portrait leaves it unchanged.
   */
  public final void applyOrientation(Configuration configuration) {
    if (mode != 3) {
      RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      RelativeLayout.LayoutParams tipsParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        containerParams.addRule(RelativeLayout.CENTER_VERTICAL);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        tipsParams.addRule(RelativeLayout.START_OF, anddea.yrf.youtube.music.R.id.microphone_container);
      } else {
        containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tipsParams.addRule(RelativeLayout.ABOVE, anddea.yrf.youtube.music.R.id.microphone_container);
      }
      microphoneContainer.setLayoutParams(containerParams);
      voiceTipsFrame.setLayoutParams(tipsParams);
      SoundSearchListener controller = voiceController;
      if (controller != null) {
        controller.updateLayout(configuration);
      }
    } else if (askMusicAnimation.getVisibility() == View.VISIBLE) {
      if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        askMusicAnimation.setAnimation(anddea.yrf.youtube.music.R.raw.ask_music_zero_state_landscape);
      } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        askMusicAnimation.setAnimation(anddea.yrf.youtube.music.R.raw.ask_music_zero_state_portrait);
      }
    }
  }

  /**
   * Does nothing unless startRecognizer has built a recognizer. It deactivates the locale provider
   * if active, posts an open event and resets the result flags. The current language, country and
   * conversation token are then copied into the recognizer, so a change between calls takes effect
   * on the next start.
   */
  public final void startListening() {
    if (speechRecognizer != null) {
      boolean isActive = localeProvider.isActive();
      if (isActive) {
        localeProvider.deactivate();
      }
      eventSink.post(VoiceEvent.OPEN);

      listening = true;
      resultsPending = false;
      partialResultsShown = false;
      // Text mode leaves the transcript and state views as they are. The other modes clear the
      // transcript and show the listening prompt.
      if (mode != 3) {
        stableText.setVisibility(View.GONE);
        stableText.setText("");
        unstableText.setText("");
        stateText.setText(getResources().getText(anddea.yrf.youtube.music.R.string.listening));
        stateText.setVisibility(View.VISIBLE);
      }

      VoiceRecognizer recognizer = speechRecognizer;
      String language = localeProvider.getLanguage();
      String country = localeProvider.getCountry();

      ByteString token = conversationToken;
      recognizer.language = language;
      recognizer.country = country;
      recognizer.conversationToken = token;

      AudioRecord audioRecord = recognizer.audioRecord;
      // Recording starts only on an initialized AudioRecord. The effects flag stores whether
      // applying them succeeded, so a failed attempt is retried on the next start.
      if ((audioRecord != null) && (audioRecord.getState() == AudioRecord.STATE_INITIALIZED)) {
        boolean effectsApplied = recognizer.audioEffectsApplied;
        if (!effectsApplied) {
          recognizer.audioEffectsApplied = recognizer.applyAudioEffects(recognizer.audioSessionId);
        }
        audioRecord.startRecording();

        // The ready notice is posted to the main handler, while audio streaming runs on the
        // recognizer's executor wrapped to carry the current trace.
        Handler handler = recognizer.mainHandler;
        RecognitionCallback callback = recognizer.callback;
        Objects.requireNonNull(callback);
        RecognizerReadyNotifier readyCallback = new RecognizerReadyNotifier(callback);
        handler.post(readyCallback);

        AudioStreamTask streamTask = new AudioStreamTask(recognizer);
        recognizer.executor.execute(TracePropagation.wrap(streamTask));
        SoundSearchListener controller = voiceController;
        if (controller != null) {
          controller.onListeningStarted();
        }
      } else {
        Logs.error("AudioRecord is null or not initialized");
        if (mode != 3) {
          dismiss();
        }
      }
    }
  }

  /**
   * Clears the listening flag, then releases and drops the recognizer, so a later start needs a
   * new startRecognizer call. The retry state is shown only when the microphone permission is
   * granted.
   */
  private void stopListening() {
    listening = false;
    VoiceRecognizer recognizer = speechRecognizer;
    if (recognizer != null) {
      recognizer.release();
      speechRecognizer = null;
    }

    int permissionState = ContextCompat.checkSelfPermission(requireContext(), "android.permission.RECORD_AUDIO");
    if (permissionState == PackageManager.PERMISSION_GRANTED) {
      showRetryState();
    }
  }

  /**
   * Builds a new VoiceRecognizer from the mode, the stored voice settings and an optional
   * language. Sound search returns early with recognition type 2, a country code and source type
   * 11, so it never gets the panel params, endpointer type or gain set further down.
   */
  public final void startRecognizer(String language) {
    int recognitionType;
    if (mode == 4) {
      recognitionType = 2;
    } else {
      // The stored recognizer type is normalized so 0 becomes 1.
      int normalizedType = RecognizerTypes.fromNumber(settings.get().recognizerType);
      if (normalizedType == 0) {
        normalizedType = 1;
      }
      recognitionType = normalizedType;
    }

    String requestedLanguage;
    // A null or empty language falls back to the device tag. languageSelected below records
    // whether one was passed.
    if (TextUtils.isEmpty(language)) {
      requestedLanguage = getLanguageTag();
    } else {
      requestedLanguage = language;
    }

    RecognizerConfigFactory factory = recognizerFactory;
    RecognitionCallback recognizerCallback = recognitionCallback;

    RecognitionErrorCallback errorCallback = this.errorCallback;

    byte[] statsBytes = searchboxStats;

    LazyProvider speechServiceProvider = factory.cronetEngine;
    String languageTag = getLanguageTag();
    RecognizerConfig config = new RecognizerConfig(Objects.requireNonNull((SpeechService)speechServiceProvider.get()),
        Objects.requireNonNull((RequestHeaders)factory.requestHeaders.get()),
        Objects.requireNonNull((ClientInfo)factory.clientInfo.get()),
        Objects.requireNonNull((AccountProvider)factory.accountProvider.get()),
        Objects.requireNonNull((AccountIdentity)factory.accountIdentity.get()),
        Objects.requireNonNull((Executor)factory.executor.get()),
        Objects.requireNonNull((Handler)factory.handler.get()),
        Objects.requireNonNull((String)factory.serviceName.get()),
        Objects.requireNonNull((RecognizerSettings)factory.recognizerSettings.get()),
        Objects.requireNonNull(recognizerCallback), Objects.requireNonNull(errorCallback),
        Objects.requireNonNull(requestedLanguage), Objects.requireNonNull(statsBytes), recognitionType, languageTag);
    VoiceSettingsStore settings = this.settings;
    // The stored language is used only when bit 64 of the settings bit field is set. Otherwise it
    // is absent.
    config.storedLanguage = (settings.get().bitField0 & 64) != 0 ? Optional.of(settings.get().language) : Optional.absent();

    String storedHint = this.settings.get().languageHint;
    Optional languageHint;
    // An empty stored hint counts as none, and the config's hint is left as built.
    if (storedHint.isEmpty()) {
      languageHint = Optional.absent();
    } else {
      languageHint = Optional.of(storedHint);
    }

    if (languageHint.isPresent()) {
      config.languageHint = (String)languageHint.get();
    }

    config.languageSelected = !TextUtils.isEmpty(language);
    if (mode == 4) {
      config.soundSearch = true;

      TelephonyManager telephonyManager = (TelephonyManager)SpoofWifiPatch.getSystemService(requireContext(), "phone");
      String simCountryIso;
      String resolvedCountryCode;

      // The country code comes from a two-letter SIM country, uppercased. Failing that, it comes
      // from a two-letter country of the first configured locale, uppercased. Failing both, the
      // default locale's country is used as is. For example, a SIM country of "gb" gives "GB".
      if ((telephonyManager != null) && ((simCountryIso = telephonyManager.getSimCountryIso()) != null)
          && (simCountryIso.length() == 2)) {
        resolvedCountryCode = simCountryIso.toUpperCase(Locale.getDefault());
      } else {
        String localeCountry = requireContext().getResources().getConfiguration().getLocales().get(0).getCountry();
        if ((localeCountry != null) && (localeCountry.length() == 2)) {
          resolvedCountryCode = localeCountry.toUpperCase(Locale.getDefault());
        } else {
          resolvedCountryCode = Locale.getDefault().getCountry();
        }
      }

      config.countryCode = resolvedCountryCode;
      config.sourceType = 11;

      speechRecognizer = new VoiceRecognizer(config);
      return;
    }
    // Text mode adds the panel params from the start command and, when it is non-empty, the
    // conversation token.
    if (mode == 3) {
      ExtendableProto panelSource = startCommand;
      ProtoExtension extension = ProtoMessage.checkIsLite(ShowVoicePanelCommand.showVoicePanelCommand);
      panelSource.verifyExtension(extension);
      Object value = panelSource.extensions.getField(extension.descriptor);

      ShowVoicePanelCommand voicePanel = (ShowVoicePanelCommand)(value == null ? extension.defaultValue : extension.fromStored(value));
      config.panelParams = voicePanel.params;
      if (!conversationToken.isEmpty()) {
        ByteString token = conversationToken;
        config.conversationToken = token;
      }
    }

    // The endpointer type is normalized like the recognizer type, 0 to 1, and the gain is set to
    // 1.0.
    int endpointingType = this.settings.get().endpointerType;
    int normalizedEndpointing = EndpointerTypes.fromNumber(endpointingType);
    if (normalizedEndpointing == 0) {
      normalizedEndpointing = 1;
    }
    config.endpointerType = normalizedEndpointing;
    config.gain = 1.0F;
    speechRecognizer = new VoiceRecognizer(config);
  }

  /**
   * Fills a fresh request with the query, the locale provider's current language and country, the
   * current conversation token, and the start command's panel and tracking params. Values are read
   * at build time, so a token updated by handleResponse goes out with the next request.
   */
  private final AskMusicRequest buildRequest(String query) {
    AskMusicRequest request = requestFactory.newRequest();
    request.query = query;
    request.language = localeProvider.getLanguage();
    request.country = localeProvider.getCountry();
    request.conversationToken = conversationToken;
    ExtendableProto panelSource = startCommand;
    ProtoExtension extension = ProtoMessage.checkIsLite(ShowVoicePanelCommand.showVoicePanelCommand);
    panelSource.verifyExtension(extension);
    Object value = panelSource.extensions.getField(extension.descriptor);

    ShowVoicePanelCommand voicePanel = (ShowVoicePanelCommand)(value == null ? extension.defaultValue : extension.fromStored(value));
    request.panelParams = voicePanel.params;
    request.setTrackingParams(startCommand.trackingParams);
    return request;
  }

  /**
   * Returns a rebuilt command carrying a client state extension with the interaction logger's
   * current token. The endpoint passed in is not modified. A null token makes requireNonNull
   * throw.
   */
  public final InnertubeCommand attachClientState(InnertubeCommand endpoint) {
    InnertubeCommandBuilder builder = (InnertubeCommandBuilder)endpoint.toBuilder();
    ProtoExtension extension = ClientStateExtensions.clientState;
    ClientStateBuilder stateBuilderHelper = (ClientStateBuilder)ClientState.DEFAULT_INSTANCE.createBuilder();
    String token = interactionLogger.getClientStateToken();
    stateBuilderHelper.copyOnWrite();
    ClientState stateValue = (ClientState)stateBuilderHelper.instance;
    Objects.requireNonNull(token);
    stateValue.bitField0 |= 1;
    stateValue.token = token;

    ClientState stateProto = (ClientState)stateBuilderHelper.build();
    builder.setExtension(extension, stateProto);
    return (InnertubeCommand)builder.build();
  }

  /**
   * The requester is created on first use and reused after that. The number 104 is passed along
   * with the permission name.
   */
  public final void requestPermission() {
    if (permissionRequester == null) {
      permissionRequester = permissionPromptFactory.create(requireActivity());
    }
    permissionRequester.request("android.permission.RECORD_AUDIO", 104, new PermissionPromptListener());
  }

  /**
   * Handles a response in steps: it attaches tracking params when present and shows a toast then
   * stops when the message bit is set. Otherwise it keeps any new conversation token and adds the
   * recognized text as the voice query of a search command. Last, it routes the command with the
   * client state attached.
   */
  public final void handleResponse(VoiceSearchResponse response) {
    boolean hasTrackingParams = (response.bitField0 & 4) != 0;
    if (hasTrackingParams) {
      VisualElement element = new VisualElement(response.trackingParams);
      interactionLogger.attachElement(element);
    }

    // The toast path returns before the token update and the routing, so a message response leaves
    // the conversation token unchanged and sends no command.
    boolean isToastRequested = (response.bitField0 & 0x8000) != 0;
    if (isToastRequested) {
      ToastRendererBuilder toastBuilder = (ToastRendererBuilder)ToastRenderer.DEFAULT_INSTANCE.createBuilder();

      ResponseMessage message = response.message;
      FormattedString messageText = (message == null ? ResponseMessage.DEFAULT_INSTANCE : message).text;
      if (messageText == null) {
        messageText = FormattedString.DEFAULT_INSTANCE;
      }
      toastBuilder.copyOnWrite();
      ToastRenderer toastValue = (ToastRenderer)toastBuilder.instance;
      Objects.requireNonNull(messageText);
      toastValue.text = messageText;
      toastValue.bitField0 |= 1;
      ToastRenderer toast = (ToastRenderer)toastBuilder.build();
      eventBus.post(ShowToastEvent.of(toast));

      latencyTracker.cancel(48);
      return;
    }

    // Both copies default to an empty command when the response has none, so the extension checks
    // below never see null.
    InnertubeCommand command = response.command;
    if (command == null) {
      command = InnertubeCommand.DEFAULT_INSTANCE;
    }
    ExtendableProto target = response.command;
    if (target == null) {
      target = InnertubeCommand.DEFAULT_INSTANCE;
    }
    ProtoExtension searchExtension = ProtoMessage.checkIsLite(SearchEndpointOuterClass.searchEndpoint);
    target.verifyExtension(searchExtension);
    boolean hasSearchEndpoint = target.extensions.hasField(searchExtension.descriptor);

    // When bit 8 is clear, the previous conversation token is kept.
    boolean hasConversationToken = (response.bitField0 & 8) != 0;
    if (hasConversationToken) {
      conversationToken = response.conversationToken;
    }

    Map extras;
    // Without a search endpoint, latency tracking 48 is cancelled and no extras go with the
    // command.
    if (!hasSearchEndpoint) {
      latencyTracker.cancel(48);
      extras = ImmutableMap.of();
    } else {
      // The search endpoint gets the recognized stable text as its voice query. If the view is
      // already gone, the query is "" rather than null, because the requireNonNull check below would
      // throw on null.
      TextView recognizedView = stableText;
      String query = recognizedView == null ? "" : recognizedView.getText().toString();
      ProtoExtension endpointExtension = ProtoMessage.checkIsLite(SearchEndpointOuterClass.searchEndpoint);
      command.verifyExtension(endpointExtension);
      Object stored = command.extensions.getField(endpointExtension.descriptor);
      SearchEndpointBuilder queryBuilder = (SearchEndpointBuilder)((SearchEndpointData)(stored == null ? endpointExtension.defaultValue : endpointExtension.fromStored(stored))).toBuilder();
      queryBuilder.copyOnWrite();
      SearchEndpointData instance = (SearchEndpointData)queryBuilder.instance;
      Objects.requireNonNull(query);
      instance.bitField0 |= 1024;
      instance.voiceQuery = query;

      SearchEndpointData searchEndpoint = (SearchEndpointData)queryBuilder.build();
      InnertubeCommandBuilder rebuilder = (InnertubeCommandBuilder)command.toBuilder();
      rebuilder.setExtension(SearchEndpointOuterClass.searchEndpoint, searchEndpoint);
      command = (InnertubeCommand)rebuilder.build();

      // The stats go along as searchbox_stats_bytes only when the array is non-null. An empty
      // array still counts as present.
      byte[] statsData = searchboxStats;
      extras = statsData != null ? ImmutableMap.of("searchbox_stats_bytes", statsData) : ImmutableMap.of();
    }

    ProtoExtension panelExtension = ProtoMessage.checkIsLite(ShowVoicePanelCommand.showVoicePanelCommand);
    command.verifyExtension(panelExtension);
    // The panel closes before routing unless the command itself carries the voice panel extension,
    // in which case it stays open.
    if (!command.extensions.hasField(panelExtension.descriptor)) {
      dismiss();
    }
    commandRouter.resolve(attachClientState(command), extras);
  }

  @Override
  public final void onSessionReset() {}

  /**
   * Restarts speech capture in a newly chosen language. It releases the current recognizer, shows
   * the language name, and runs stopListening to clear the flag and show the retry state. It then
   * builds a recognizer for languageCode and listens again. startRecognizer must come before
   * startListening, which does nothing without a recognizer. The error tips are hidden again after
   * the retry state has shown them.
   */
  @Override
  public final void onRecognitionResult(String displayLanguage, String languageCode) {
    VoiceRecognizer recognizer = speechRecognizer;
    if (recognizer != null) {
      recognizer.release();
      speechRecognizer = null;
    }
    showLanguageTitle(displayLanguage);
    stopListening();
    startRecognizer(languageCode);
    errorTips.setVisibility(View.GONE);
    startListening();
  }

  /**
   * Shows the language name together with the language button.
   */
  public final void showLanguageTitle(String language) {
    languageTitle.setText(language);
    languageTitle.setVisibility(View.VISIBLE);
    languageButton.setVisibility(View.VISIBLE);
  }

  /**
   * Marks the label only while tracking 48 is active, so calls outside a tracked flow are dropped.
   */
  public final void markLatency(String label) {
    if (latencyTracker.isActive(48)) {
      latencyTracker.mark(label, 48);
    }
  }

  /**
   * Writes the panel state to the entity store under a fixed key. The entity gets its key and
   * state number, with their bits set, and is put inside an update. Loading states also show and
   * resume the background animation. The something-went-wrong text is hidden at the end.
   */
  public final void setUiState(RadioBuilderStateType state) {
    String key = EntityKeys.radioBuilderStateKey();
    Objects.requireNonNull(key);
    // An empty key is rejected with IllegalArgumentException before anything is stored.
    Preconditions.checkArgument(!key.isEmpty(), "key cannot be empty");
    RadioBuilderStateEntityBuilder entityBuilder = (RadioBuilderStateEntityBuilder)RadioBuilderStateEntity.DEFAULT_INSTANCE.createBuilder();
    entityBuilder.copyOnWrite();
    RadioBuilderStateEntity entity = (RadioBuilderStateEntity)entityBuilder.instance;
    entity.bitField0 |= 1;
    entity.key = key;

    RadioBuilderStateMutation mutation = new RadioBuilderStateMutation(entityBuilder);
    entityBuilder = mutation.builder;
    entityBuilder.copyOnWrite();
    entity = (RadioBuilderStateEntity)entityBuilder.instance;
    int stateCode = state.number;
    entity.state = stateCode;
    entity.bitField0 |= 2;

    EntityStore store = stateStore;
    store.beginUpdate();
    store.put(mutation.build());

    // Both loading states count, so a load started from a suggestion also shows the animation.
    RadioBuilderStateType loadingState = RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_LOADING;
    boolean isLoadingState = (state == loadingState);
    RadioBuilderStateType fromSuggestionState = RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_LOADING_FROM_SUGGESTION;
    boolean isLoadingFromSuggestionState = (state == fromSuggestionState);
    if ((isLoadingState) || (isLoadingFromSuggestionState)) {
      askMusicAnimation.setVisibility(View.VISIBLE);
      askMusicAnimation.resumeAnimation();
    }

    somethingWentWrongText.setVisibility(View.GONE);
  }

  /**
   * Returns the text panel to its zero state. It clears rendered dialogs and backgrounds, resets
   * the animation and enables input again, and restores submit and clear when text remains. The
   * error text is shown last because setUiState at the start hides it.
   */
  public final void showZeroState() {
    setUiState(RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_ZERO_STATE);

    if (voiceDialogFrame != null) {
      Presenters.clear(voiceDialogFrame, transitionFactory.context);
    }
    if (backgroundContainer != null) {
      Presenters.clear(backgroundContainer, transitionFactory.context);
    }

    askMusicAnimation.cancelAnimation();
    askMusicAnimation.setVisibility(View.VISIBLE);
    setInputEnabled(true);

    if ((!TextUtils.isEmpty(textInput.getText()))) {
        submitButton.setEnabled(true);
        clearButton.setVisibility(View.VISIBLE);
        micButton.setVisibility(View.GONE);
    }
    somethingWentWrongText.setVisibility(View.VISIBLE);
  }

  /**
   * Picks the text-panel state by priority. Loading states are left alone. Otherwise listening
   * gives voice input, any typed text gives typing, an open keyboard gives keyboard open, and the
   * rest give the zero state. For example, text in the input with the keyboard open gives typing.
   */
  public final void updateState() {
    EntityStore store = stateStore;
    String key = EntityKeys.radioBuilderStateKey();
    RadioBuilderState appState = (RadioBuilderState)store.get(key);
    // Leave the state alone while a request is loading.
    if (appState != null
        && (appState.getState() == RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_LOADING
            || appState.getState() == RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_LOADING_FROM_SUGGESTION)) {
      return;
    }

    if (listening) {
      setUiState(RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_VOICE_INPUT);
    } else {
      Editable text = textInput.getText();
      boolean isEmptyQuery = TextUtils.isEmpty(text);
      if (!isEmptyQuery) {
        setUiState(RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_TYPING);
      } else {
        if (keyboardOpen) {
          setUiState(RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_KEYBOARD_OPEN);
        } else {
          setUiState(RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_ZERO_STATE);
        }
      }
    }
  }

  /**
   * Fills two texts from suggestions. The listening tip shows the try-saying prompt, a blank line
   * and the first suggestion quoted in italics. The error tips list up to three quoted italic
   * suggestions separated by blank lines.
   */
  public final void showSuggestions() {
    List suggestionList = suggestions;
    if (suggestionList == null) {
      return;
    }
    if (suggestionList.isEmpty()) {
      return;
    }
    String rawText = (String)suggestionList.get(0);
    String formattedText = "\"" + rawText + "\"";

    SpannableString spannableString = new SpannableString(formattedText);
    StyleSpan italicSpan = new StyleSpan(Typeface.ITALIC);
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the italic style from growing onto text appended after the
    // quote.
    spannableString.setSpan(italicSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    SpannableStringBuilder builder = new SpannableStringBuilder();
    Resources resources = getResources();
    String tryingText = resources.getString(anddea.yrf.youtube.music.R.string.try_saying_text);
    builder.append(tryingText);

    String newline = "\n\n";
    builder.append(newline);
    builder.append(spannableString);
    listeningTipsText.setText(builder);

    SpannableStringBuilder suggestionsBuilder = new SpannableStringBuilder();
    // index increments before the check, so the third item is appended and the loop stops before
    // adding a separator. For four items a, b, c, d the result is "a", "b" and "c" with no blank
    // line after the last.
    int index = 0;
    Iterator iterator = suggestions.iterator();
    while (iterator.hasNext()) {
      String itemText = (String)iterator.next();
      index++;

      String quotedItem = "\"" + itemText + "\"";

      SpannableString itemSpannable = new SpannableString(quotedItem);
      StyleSpan italicItemSpan = new StyleSpan(Typeface.ITALIC);
      itemSpannable.setSpan(italicItemSpan, 0, itemSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      suggestionsBuilder.append(itemSpannable);

      // At most three suggestions are shown.
      if (index >= 3) {
        break;
      }
      suggestionsBuilder.append(newline);
    }

    errorTips.setText(suggestionsBuilder);
  }

  /**
   * Stops the recognizer without releasing it, clears the listening and result-handled flags, and
   * shows the retry state.
   */
  public final void resetState() {
    resultHandled = false;
    listening = false;
    VoiceRecognizer recognizer = speechRecognizer;
    if (recognizer != null) {
      recognizer.stop();
    }
    showRetryState();
  }

  /**
   * Puts the panel into its idle state by mode. Text mode stops the mic controller and enables
   * input again. Other modes change nothing while the dialog frame is visible. Otherwise sound
   * search pauses its controller, and the microphone panel shows the error views with a prompt
   * that depends on the error tips.
   */
  public final void showRetryState() {
    if (mode == 3) {
      SoundSearchListener controller = voiceController;
      if (controller != null) {
        controller.onStopped();
      }
      setInputEnabled(true);
    } else {
      boolean dialogVisible = voiceDialogFrame.getVisibility() == View.VISIBLE;
      if (!dialogVisible) {
        if (mode == 4) {
          SoundSearchListener controller = voiceController;
          if (controller != null) {
            controller.onPaused();
          }
        } else {
          errorText.setVisibility(View.VISIBLE);
          stableText.setVisibility(View.GONE);
          unstableText.setVisibility(View.GONE);
          CharSequence tipsText = errorTips.getText();
          boolean isEmpty = TextUtils.isEmpty(tipsText);
          // Empty tips get a plain try-again prompt. Tips that showSuggestions filled get the
          // try-saying prompt that introduces them.
          if (isEmpty) {
            Resources resources = getResources();
            stateText.setText(resources.getText(anddea.yrf.youtube.music.R.string.try_again_text));
          } else {
            Resources resources = getResources();
            stateText.setText(resources.getText(anddea.yrf.youtube.music.R.string.try_saying_text));
          }
          stateText.setVisibility(View.VISIBLE);
          listeningTipsText.setVisibility(View.GONE);
          errorTips.setVisibility(View.VISIBLE);

          SoundSearchListener controller = voiceController;
          if (controller != null) {
            controller.onStopped();
          }
        }
      }
    }
  }

  /**
   * Logs a click on the submit element, then sends the query only if it has characters other than
   * whitespace, so "   " sends nothing. Submit and input are disabled and the keyboard hidden
   * before the loading state and the request.
   */
  public final void submitText() {
    interactionLogger.logGesture(GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK, new VisualElement(VisualElementId.element(217902)), null);

    Editable text = textInput.getText();
    String query = text.toString();

    int queryLength = TextUtils.getTrimmedLength(query);
    if (queryLength > 0) {
      submitButton.setEnabled(false);
      setInputEnabled(false);

      Keyboards.hide(textInput);
      setUiState(RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_LOADING);

      AskMusicRequest request = buildRequest(query);

      startRequest(request, new MultiTurnInputUpdater(this), new SubmitErrorCallback(this));
    }
  }

  /**
   * Keeps one request in flight. An earlier request that has not finished is cancelled, and the
   * new future replaces it. The callbacks are registered with the error handler first and the
   * response handler second.
   */
  public final void startRequest(AskMusicRequest request, ObjectConsumer onResponse, ObjectConsumer onError) {
    somethingWentWrongText.setVisibility(View.GONE);

    ListenableFuture pending = pendingRequest;
    // cancel(false) marks the old future cancelled without interrupting a thread that is running
    // it.
    if ((pending != null) && (!pending.isDone())) {
      pendingRequest.cancel(false);
    }

    pendingRequest = requestFactory.client.send(request);

    AsyncCallbacks.addCallback(this, pendingRequest, onError, onResponse);
  }

  /**
   * Joins the device country and language with a hyphen. If either is empty it returns en-US.
   */
  private static final String getLanguageTag() {
    String languageCode = DeviceLocale.getLanguage();
    String countryCode = DeviceLocale.getCountry();
    boolean isLanguageEmpty = languageCode.isEmpty();
    boolean isCountryEmpty = countryCode.isEmpty();
    boolean isIncomplete = (isLanguageEmpty) || (isCountryEmpty);
    if (!isIncomplete) {
      return OutlinedCalls.join(countryCode, languageCode, "-");
    }
    return "en-US";
  }

  /**
   * Switches the text input, clear and mic buttons together. Callers change submit separately.
   */
  public final void setInputEnabled(boolean isEnabled) {
    textInput.setEnabled(isEnabled);
    clearButton.setEnabled(isEnabled);
    micButton.setEnabled(isEnabled);
  }

  /**
   * Stops recognition, then adds a language selector as a child fragment with the renderer in its
   * arguments and this fragment as its listener. The renderer must already be set, because
   * requireNonNull throws on null. The selector is attached to the current account's components
   * before the transaction is committed.
   */
  public final void showLanguageSelector() {
    resetState();
    LanguageSelectorRenderer languageRenderer = this.languageRenderer;
    Objects.requireNonNull(languageRenderer);

    LanguageSelectorFragment fragment = new LanguageSelectorFragment();
    fragment.interactionLogger = interactionLogger;
    Bundle args = new Bundle();

    ProtoBundles.put(args, "renderer", languageRenderer);
    fragment.setArguments(args);
    languageSelectorFragment = fragment;

    fragment.listener = this;

    FragmentAccounts.attach(fragment, ((AccountComponents)identitySupplier.get()).forAccount(((AccountProvider)accountSupplier.get()).getAccount()));

    interactionLogger.logGesture(GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK, new VisualElement(VisualElementId.element(95983)), null);

    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.add(languageSelectorFragment, "VOICE_LANGUAGE_SELECTOR_FRAGMENT");
    transaction.commit();
  }

  /**
   * Renders a dialog model into the given container, with a render context that logs through the
   * interaction logger.
   */
  public final void showTransition(DialogModel model, ViewGroup container) {
    RenderContext renderContext = new RenderContext();
    renderContext.setLogger(interactionLogger);
    Presenters.render(model, container, transitionFactory.context, renderContext);
  }

}
