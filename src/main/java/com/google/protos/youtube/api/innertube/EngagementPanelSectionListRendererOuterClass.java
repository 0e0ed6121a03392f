package com.google.protos.youtube.api.innertube;

import unnamed.MessageExtension;
import unnamed.RendererWrapper;
import unnamed.EngagementPanelRenderer;

public final class EngagementPanelSectionListRendererOuterClass {
  public static final MessageExtension engagementPanelSectionListRenderer =
      new MessageExtension(RendererWrapper.class, "engagementPanelSectionListRenderer", new EngagementPanelRenderer());

  private EngagementPanelSectionListRendererOuterClass() {}
}
