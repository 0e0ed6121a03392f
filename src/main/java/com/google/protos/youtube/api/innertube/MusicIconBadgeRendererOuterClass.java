/*
 * Ties the name musicIconBadgeRenderer to RendererWrapper and a new IconBadgeRenderer in one
 * static ProtoExtension, built when the class loads.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.IconBadgeRenderer;
import unnamed.ProtoExtension;
import unnamed.RendererWrapper;

public final class MusicIconBadgeRendererOuterClass {
  public static final ProtoExtension musicIconBadgeRenderer =
      new ProtoExtension(RendererWrapper.class, "musicIconBadgeRenderer", new IconBadgeRenderer());

  private MusicIconBadgeRendererOuterClass() {}
}
