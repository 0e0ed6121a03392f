package com.google.protos.youtube.api.innertube;

import unnamed.MessageExtension;
import unnamed.RendererWrapper;
import unnamed.MusicThumbnailRenderer;

public final class MusicThumbnailRendererOuterClass {
  public static final MessageExtension musicThumbnailRenderer =
      new MessageExtension(RendererWrapper.class, "musicThumbnailRenderer", new MusicThumbnailRenderer());

  private MusicThumbnailRendererOuterClass() {}
}
