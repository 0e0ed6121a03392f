package com.google.android.apps.youtube.music.watch;

import androidx.fragment.app.Fragment;

import unnamed.RadioListener;
import unnamed.RadioToastHelper;
import unnamed.ToastController;

/** The watch page's fragment: it tells the user how starting a radio went. */
public final class WatchFragment extends Fragment implements RadioListener {
  public ToastController toastController;

  @Override
  public final void onRadioStarted() {
    new RadioToastHelper(this).showStartToast();
  }

  @Override
  public final void onRadioFailed() {
    new RadioToastHelper(this).showErrorToast();
  }
}
