package com.google.protos.youtube.api.innertube;

import unnamed.CompoundThumbnailRenderer;
import unnamed.MessageExtension;
import unnamed.RendererWrapper;

public final class MusicCompoundThumbnailRendererOuterClass {
  public static final MessageExtension musicCompoundThumbnailRenderer =
      new MessageExtension(RendererWrapper.class, "musicCompoundThumbnailRenderer", new CompoundThumbnailRenderer());

  private MusicCompoundThumbnailRendererOuterClass() {}
}
