/*
 * Holds one ProtoExtension constant, liveBadgeRenderer, declared on SupportedBadgeRenderer with
 * LiveBadgeRenderer's default instance; the private constructor blocks instances.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.LiveBadgeRenderer;
import unnamed.ProtoExtension;
import unnamed.SupportedBadgeRenderer;

public final class BadgeRenderers {
  public static final ProtoExtension liveBadgeRenderer =
      new ProtoExtension(SupportedBadgeRenderer.class, "liveBadgeRenderer", LiveBadgeRenderer.DEFAULT_INSTANCE);

  private BadgeRenderers() {}
}
