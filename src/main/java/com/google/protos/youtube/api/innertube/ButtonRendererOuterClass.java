/*
 * Declares two ProtoExtension constants on RendererWrapper, buttonRenderer and
 * toggleButtonRenderer, each with a new message of its own type; the private constructor blocks
 * instances.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.ButtonRenderer;
import unnamed.ProtoExtension;
import unnamed.RendererWrapper;
import unnamed.ToggleButtonRenderer;

public final class ButtonRendererOuterClass {
  public static final ProtoExtension buttonRenderer =
      new ProtoExtension(RendererWrapper.class, "buttonRenderer", new ButtonRenderer());
  public static final ProtoExtension toggleButtonRenderer =
      new ProtoExtension(RendererWrapper.class, "toggleButtonRenderer", new ToggleButtonRenderer());

  private ButtonRendererOuterClass() {}
}
