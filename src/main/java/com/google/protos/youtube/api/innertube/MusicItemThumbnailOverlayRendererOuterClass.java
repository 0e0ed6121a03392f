/*
 * Ties the name musicItemThumbnailOverlayRenderer to RendererWrapper and a new
 * PlayButtonOverlayRenderer in one static ProtoExtension; the private constructor stops the holder
 * from being instantiated.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.PlayButtonOverlayRenderer;
import unnamed.ProtoExtension;
import unnamed.RendererWrapper;

public final class MusicItemThumbnailOverlayRendererOuterClass {
  public static final ProtoExtension musicItemThumbnailOverlayRenderer =
      new ProtoExtension(RendererWrapper.class, "musicItemThumbnailOverlayRenderer", new PlayButtonOverlayRenderer());

  private MusicItemThumbnailOverlayRendererOuterClass() {}
}
