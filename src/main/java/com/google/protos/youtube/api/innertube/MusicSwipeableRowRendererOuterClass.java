/*
 * Ties the name musicSwipeableRowRenderer to RendererWrapper and a new SwipeableRowRenderer in one
 * static ProtoExtension; the private constructor stops the holder from being instantiated.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.SwipeableRowRenderer;
import unnamed.ProtoExtension;
import unnamed.RendererWrapper;

public final class MusicSwipeableRowRendererOuterClass {
  public static final ProtoExtension musicSwipeableRowRenderer =
      new ProtoExtension(RendererWrapper.class, "musicSwipeableRowRenderer", new SwipeableRowRenderer());

  private MusicSwipeableRowRendererOuterClass() {}
}
