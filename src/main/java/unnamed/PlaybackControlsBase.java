/*
 * Subclasses get the player's collaborators as public fields; this base uses only the state
 * monitor and the controls. From onStart to onStop it is registered as a PlayerListener. A state
 * change refreshes the play/pause control, and a flags change refreshes navigation whichever bits
 * are set.
 */
package unnamed;

import com.google.android.apps.youtube.music.watchpage.MusicPlaybackControls;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Keeps the watch page's play/pause and next/previous buttons in step with the player while started. */
public abstract class PlaybackControlsBase implements PlayerListener {
  public final PlayerInfo playerInfo;
  public final PlayerStateMonitor stateMonitor;
  public final MusicPlaybackControls controls;
  public final Scrubber scrubber;
  public final ScheduledExecutorService backgroundExecutor;
  public final Executor executor;
  public final InteractionLogger logger;
  public final PlayerControlsMode mode;
  public final AdClickthroughConfig adClickthroughConfig;

  protected PlaybackControlsBase(PlayerInfo playerInfo, PlayerStateMonitor stateMonitor, MusicPlaybackControls controls,
      Scrubber scrubber, ScheduledExecutorService backgroundExecutor, Executor executor, InteractionLogger logger,
      PlayerControlsMode mode, AdClickthroughConfig adClickthroughConfig) {
    this.playerInfo = playerInfo;
    this.stateMonitor = stateMonitor;
    this.controls = controls;
    this.scrubber = scrubber;
    this.backgroundExecutor = backgroundExecutor;
    this.executor = executor;
    this.logger = logger;
    this.mode = mode;
    this.adClickthroughConfig = adClickthroughConfig;
  }

  public void onStart() {
    stateMonitor.addPlayerListener(this);
    // Both controls are refreshed as soon as it starts, because changes made while stopped were
    // not heard.
    controls.refreshPlayPauseState();
    controls.refreshNavigationState();
  }

  public void onStop() {
    // Must pair with onStart, so that the monitor stops calling this once stopped.
    stateMonitor.removePlayerListener(this);
  }

  @Override
  public final void onPlaybackStateChanged(int state, int previousState) {
    controls.refreshPlayPauseState();
  }

  @Override
  public final void onPlayerFlagsChanged(int flags) {
    controls.refreshNavigationState();
  }
}
