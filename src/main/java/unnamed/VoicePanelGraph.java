package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.protos.youtube.api.innertube.ShowVoicePanelCommandOuterClass.ShowVoicePanelCommand;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The voice panel's part of an activity's object graph: builds the panel's collaborators, fills
 * the fields of each VoiceSearchFragment that attaches, and handles the show-voice-panel command.
 * Create it before the activity's super.onCreate, so that a panel the activity restores is filled
 * too.
 */
public final class VoicePanelGraph {
  public static final String TAG = "voice_panel";
  /** The Ask server outlives the activities: one for the app. */
  private static final Map<Context, AskMusicServer> askServers = new WeakHashMap<>();
  private final FragmentActivity activity;
  private final VisualElementLogger logger;
  private final EventDispatcher bus;
  private final CommandRouter resolver;
  private final PermissionPromptFactory permissionPrompts;
  private final ExperimentFlags experiments;
  public final VoiceSettingsStore voiceSettings = new VoiceSettingsStore();
  public final AskMusicServer askServer;
  public final SpeechService speechService;
  public final VoiceSettingsServer settingsServer;
  private final AccountProvider accounts;
  private final AccountComponents accountComponents = new AccountComponents();
  private final LatencyTracker latency = new LatencyTracker();
  private final EntityStore entities = new EntityStore();
  private final DialogQueue dialogQueue;
  private final LocaleProvider localeProvider;
  private final ListeningScheduledExecutorService scheduler;
  private final ExecutorService audioExecutor;

  public VoicePanelGraph(FragmentActivity activity, PermissionRequester permissions, VisualElementLogger logger,
      EventDispatcher bus, CommandRouter resolver, Catalog catalog, AccountProvider accounts,
      ExperimentFlags experiments) {
    this.activity = activity;
    this.logger = logger;
    this.bus = bus;
    this.resolver = resolver;
    this.accounts = accounts;
    this.experiments = experiments;
    this.permissionPrompts = new PermissionPromptFactory(permissions);
    this.askServer = askServers.computeIfAbsent(activity.getApplicationContext(), app -> new AskMusicServer(catalog));
    this.speechService = new SpeechService(new SoundRecognizer(catalog));
    this.settingsServer = new VoiceSettingsServer(catalog);
    this.dialogQueue = new DialogQueue(activity);
    this.localeProvider = new LocaleProvider(activity);
    ThreadFactory threads = new ThreadFactoryBuilder().setDaemon(true).setNameFormat("voice-%d").build();
    this.scheduler = MoreExecutors.listeningDecorator(Executors.newScheduledThreadPool(1, threads));
    this.audioExecutor = Executors.newCachedThreadPool(threads);
    resolver.register(ShowVoicePanelCommand.showVoicePanelCommand, this::showVoicePanel);
    bus.addSubscription(new Subscription(activity, Collections.singletonList(ShowToastEvent.class)));
    bus.register((ObjectConsumer) event -> {
      if (event instanceof ShowToastEvent) {
        Toast.makeText(activity, ((ShowToastEvent) event).toast.text.text, Toast.LENGTH_SHORT).show();
      }
    });
    activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
        new FragmentManager.FragmentLifecycleCallbacks() {
          @Override
          public void onFragmentPreAttached(FragmentManager manager, Fragment fragment, Context context) {
            if (fragment instanceof VoiceSearchFragment) {
              inject((VoiceSearchFragment) fragment);
            }
          }

          @Override
          public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
            // Leaving an Ask conversation is confirmed, also in a panel that the activity restores.
            if (fragment instanceof VoiceSearchFragment) {
              ((VoiceSearchFragment) fragment).setLeaveConfirmation(((VoiceSearchFragment) fragment).mode == 3);
            }
          }
        }, false);
  }

  /** A show-voice-panel command for a panel type: 2 microphone, 3 typed Ask, 4 sound search. */
  public static InnertubeCommand command(int panelType, boolean requiresMicrophone) {
    ShowVoicePanelCommand panel = new ShowVoicePanelCommand();
    panel.panelType = panelType;
    panel.requiresMicrophone = requiresMicrophone;
    return (InnertubeCommand) ((InnertubeCommandBuilder) InnertubeCommand.DEFAULT_INSTANCE.toBuilder())
        .setExtension(ShowVoicePanelCommand.showVoicePanelCommand, panel)
        .build();
  }

  /**
   * The show-voice-panel command: opens the panel as a dialog. While a panel is open, the command
   * is its next turn, and the content it carries is shown in that panel.
   */
  public final void showVoicePanel(Object command) {
    InnertubeCommand panelCommand = (InnertubeCommand) command;
    FragmentManager manager = activity.getSupportFragmentManager();
    Fragment open = manager.findFragmentByTag(TAG);
    if (open instanceof VoiceSearchFragment && open.getView() != null) {
      VoiceSearchFragment panel = (VoiceSearchFragment) open;
      // The answer ends the loading state.
      panel.loadingFrame.setVisibility(View.GONE);
      panel.setUiState(RadioBuilderStateType.MUSIC_CONVERSATIONAL_RADIO_BUILDER_STATE_ZERO_STATE);
      panel.updateState();
      if (panelCommand.extensions.hasField(DialogModel.dialogModel.descriptor)) {
        panel.showTransition((DialogModel) panelCommand.getExtension(DialogModel.dialogModel), panel.voiceDialogFrame);
      }
      return;
    }
    latency.start(48);
    VoiceSearchFragment.newInstance(panelCommand).show(manager, TAG);
  }

  final void inject(VoiceSearchFragment fragment) {
    Handler mainHandler = new Handler(Looper.getMainLooper());
    RecognizerConfigFactory recognizers = new RecognizerConfigFactory();
    recognizers.cronetEngine = () -> speechService;
    recognizers.requestHeaders = () -> new RequestHeaders(ImmutableMap.of("X-Goog-Visitor-Id", ""));
    recognizers.clientInfo = () -> new ClientInfo("ANDROID_MUSIC", "1.0");
    recognizers.accountProvider = () -> accounts;
    recognizers.accountIdentity = () -> accountComponents.forAccount(accounts.getAccount());
    recognizers.executor = () -> audioExecutor;
    recognizers.handler = () -> mainHandler;
    recognizers.serviceName = () -> "voice-search";
    recognizers.recognizerSettings = () -> new RecognizerSettings(16000, 3200);
    SettingsClient settingsClient = new SettingsClient(accounts, settingsServer);
    StringFetcher languages = settingsServer::languages;
    fragment.interactionLogger = logger;
    fragment.requestFactory = new AskMusicRequestFactory(askServer);
    fragment.transitionFactory = new TransitionFactory(activity);
    fragment.localeProvider = localeProvider;
    fragment.recognizerFactory = recognizers;
    fragment.recognizerDependencies = new RecognitionSessionDependencies(() -> settingsClient, () -> languages, () -> scheduler);
    fragment.commandRouter = resolver;
    fragment.voiceConfig = new VoiceLanguageConfig(5000);
    fragment.identitySupplier = () -> accountComponents;
    fragment.accountSupplier = () -> accounts;
    fragment.visitorDataSupplier = () -> (StringFetcher) settingsServer::visitorData;
    fragment.voiceSettingsSupplier = () -> voiceSettings;
    fragment.clientLogger = new ClientEventLogger();
    fragment.stateStore = entities;
    fragment.dialogQueue = dialogQueue;
    fragment.navigationController = new NavigationController();
    fragment.latencyTracker = latency;
    fragment.permissionPromptFactory = permissionPrompts;
    fragment.timeoutScheduler = scheduler;
    fragment.backgroundExecutor = scheduler;
    fragment.experiments = experiments;
    fragment.settings = voiceSettings;
    fragment.stateHolder = new VoiceStateHolder();
    fragment.eventBus = bus;
    fragment.eventSink = new VoiceEventSink(bus);
  }
}
