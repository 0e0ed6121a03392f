/*
 * Declares the engagementPanelSectionListRenderer ProtoExtension on RendererWrapper, with a new
 * EngagementPanelRenderer as its message; the private constructor prevents instances.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.ProtoExtension;
import unnamed.RendererWrapper;
import unnamed.EngagementPanelRenderer;

public final class EngagementPanelSectionListRendererOuterClass {
  public static final ProtoExtension engagementPanelSectionListRenderer =
      new ProtoExtension(RendererWrapper.class, "engagementPanelSectionListRenderer", new EngagementPanelRenderer());

  private EngagementPanelSectionListRendererOuterClass() {}
}
