package com.google.protos.youtube.api.innertube;

import unnamed.CustomIndexColumnRenderer;
import unnamed.MessageExtension;
import unnamed.RendererWrapper;

public final class MusicCustomIndexColumnRendererOuterClass {
  public static final MessageExtension musicCustomIndexColumnRenderer =
      new MessageExtension(RendererWrapper.class, "musicCustomIndexColumnRenderer", new CustomIndexColumnRenderer());

  private MusicCustomIndexColumnRendererOuterClass() {}
}
