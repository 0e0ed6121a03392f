package com.google.android.apps.youtube.music.watch;

import androidx.fragment.app.Fragment;

import unnamed.ToastController;

/** The watch page's fragment; the player page shows its messages through it. */
public final class WatchFragment extends Fragment {
  public ToastController toastController;
}
