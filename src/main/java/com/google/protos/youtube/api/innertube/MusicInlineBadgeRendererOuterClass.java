/*
 * Ties the name musicInlineBadgeRenderer to SupportedBadgeRenderer, not RendererWrapper, and
 * reuses the shared MusicInlineBadgeRenderer.DEFAULT_INSTANCE instead of building a new message.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.MusicInlineBadgeRenderer;
import unnamed.ProtoExtension;
import unnamed.SupportedBadgeRenderer;

public final class MusicInlineBadgeRendererOuterClass {
  public static final ProtoExtension musicInlineBadgeRenderer = new ProtoExtension(SupportedBadgeRenderer.class,
      "musicInlineBadgeRenderer", MusicInlineBadgeRenderer.DEFAULT_INSTANCE);

  private MusicInlineBadgeRendererOuterClass() {}
}
