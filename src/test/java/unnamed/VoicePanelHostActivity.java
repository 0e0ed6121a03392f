package unnamed;

import anddea.yrf.youtube.music.R;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the voice panel as the main start will: builds its object graph before super.onCreate and
 * opens the panel for the panel type in its intent ("panel_type", "requires_microphone").
 */
public final class VoicePanelHostActivity extends FragmentActivity {
  final List<InnertubeCommand> navigated = new ArrayList<>();
  PermissionRequester permissions;
  VoicePanelGraph graph;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    permissions = new PermissionRequester(this);
    graph = new VoicePanelGraph(this, permissions, new VisualElementLogger(), new EventDispatcher(),
        new CommandResolver(command -> navigated.add((InnertubeCommand) command)), Catalog.load(),
        new AccountProvider(new AccountIdentity("user-1")));
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null && getIntent().hasExtra("panel_type")) {
      graph.showVoicePanel(VoicePanelGraph.command(getIntent().getIntExtra("panel_type", 2),
          getIntent().getBooleanExtra("requires_microphone", false)));
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
    super.onRequestPermissionsResult(requestCode, names, results);
    permissions.onRequestPermissionsResult(requestCode, names, results);
  }
}
