/*
 * Ties the name musicCompoundThumbnailRenderer to RendererWrapper and a new
 * CompoundThumbnailRenderer in one static ProtoExtension; the private constructor stops the holder
 * from being instantiated.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.CompoundThumbnailRenderer;
import unnamed.ProtoExtension;
import unnamed.RendererWrapper;

public final class MusicCompoundThumbnailRendererOuterClass {
  public static final ProtoExtension musicCompoundThumbnailRenderer =
      new ProtoExtension(RendererWrapper.class, "musicCompoundThumbnailRenderer", new CompoundThumbnailRenderer());

  private MusicCompoundThumbnailRendererOuterClass() {}
}
