package com.google.protos.youtube.api.innertube;

import unnamed.PlayButtonOverlayRenderer;
import unnamed.MessageExtension;
import unnamed.RendererWrapper;

public final class MusicItemThumbnailOverlayRendererOuterClass {
  public static final MessageExtension musicItemThumbnailOverlayRenderer =
      new MessageExtension(RendererWrapper.class, "musicItemThumbnailOverlayRenderer", new PlayButtonOverlayRenderer());

  private MusicItemThumbnailOverlayRendererOuterClass() {}
}
