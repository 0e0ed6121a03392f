/*
 * Ties the name musicThumbnailRenderer to RendererWrapper and a new MusicThumbnailRenderer in one
 * static ProtoExtension, built when the class loads.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.ProtoExtension;
import unnamed.RendererWrapper;
import unnamed.MusicThumbnailRenderer;

public final class MusicThumbnailRendererOuterClass {
  public static final ProtoExtension musicThumbnailRenderer =
      new ProtoExtension(RendererWrapper.class, "musicThumbnailRenderer", new MusicThumbnailRenderer());

  private MusicThumbnailRendererOuterClass() {}
}
