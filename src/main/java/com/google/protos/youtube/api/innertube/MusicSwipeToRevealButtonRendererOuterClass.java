package com.google.protos.youtube.api.innertube;

import unnamed.SwipeToRevealRenderer;
import unnamed.MessageExtension;
import unnamed.RendererWrapper;

public final class MusicSwipeToRevealButtonRendererOuterClass {
  public static final MessageExtension musicSwipeToRevealButtonRenderer =
      new MessageExtension(RendererWrapper.class, "musicSwipeToRevealButtonRenderer", new SwipeToRevealRenderer());

  private MusicSwipeToRevealButtonRendererOuterClass() {}
}
