package com.google.protos.youtube.api.innertube;

import unnamed.ButtonRenderer;
import unnamed.MessageExtension;
import unnamed.RendererWrapper;
import unnamed.ToggleButtonRenderer;

public final class ButtonRendererOuterClass {
  public static final MessageExtension buttonRenderer =
      new MessageExtension(RendererWrapper.class, "buttonRenderer", new ButtonRenderer());
  public static final MessageExtension toggleButtonRenderer =
      new MessageExtension(RendererWrapper.class, "toggleButtonRenderer", new ToggleButtonRenderer());

  private ButtonRendererOuterClass() {}
}
