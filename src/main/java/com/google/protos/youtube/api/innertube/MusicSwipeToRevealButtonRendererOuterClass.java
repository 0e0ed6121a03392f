/*
 * Ties the name musicSwipeToRevealButtonRenderer to RendererWrapper and a new
 * SwipeToRevealRenderer in one static ProtoExtension; the private constructor stops the holder
 * from being instantiated.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.SwipeToRevealRenderer;
import unnamed.ProtoExtension;
import unnamed.RendererWrapper;

public final class MusicSwipeToRevealButtonRendererOuterClass {
  public static final ProtoExtension musicSwipeToRevealButtonRenderer =
      new ProtoExtension(RendererWrapper.class, "musicSwipeToRevealButtonRenderer", new SwipeToRevealRenderer());

  private MusicSwipeToRevealButtonRendererOuterClass() {}
}
