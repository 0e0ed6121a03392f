/*
 * Ties the name musicCustomIndexColumnRenderer to RendererWrapper and a new
 * CustomIndexColumnRenderer in one static ProtoExtension; the private constructor stops the holder
 * from being instantiated.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.CustomIndexColumnRenderer;
import unnamed.ProtoExtension;
import unnamed.RendererWrapper;

public final class MusicCustomIndexColumnRendererOuterClass {
  public static final ProtoExtension musicCustomIndexColumnRenderer =
      new ProtoExtension(RendererWrapper.class, "musicCustomIndexColumnRenderer", new CustomIndexColumnRenderer());

  private MusicCustomIndexColumnRendererOuterClass() {}
}
