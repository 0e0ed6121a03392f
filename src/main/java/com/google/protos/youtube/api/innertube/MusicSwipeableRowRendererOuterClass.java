package com.google.protos.youtube.api.innertube;

import unnamed.SwipeableRowRenderer;
import unnamed.MessageExtension;
import unnamed.RendererWrapper;

public final class MusicSwipeableRowRendererOuterClass {
  public static final MessageExtension musicSwipeableRowRenderer =
      new MessageExtension(RendererWrapper.class, "musicSwipeableRowRenderer", new SwipeableRowRenderer());

  private MusicSwipeableRowRendererOuterClass() {}
}
