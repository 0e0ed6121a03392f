package unnamed;

import android.view.View;

public final class HistoryClickListener implements View.OnClickListener {
  private final VoiceSearchFragment fragment;

  public HistoryClickListener(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // The history page is not part of this app.
    Logs.error("Sound search history is not available");
  }
}
