/*
 * Ties the name subscribeButtonRenderer to RendererWrapper and a new SubscribeButtonRenderer in
 * one static ProtoExtension, built when the class loads.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.ProtoExtension;
import unnamed.RendererWrapper;
import unnamed.SubscribeButtonRenderer;

public final class SubscribeButtonRendererOuterClass {
  public static final ProtoExtension subscribeButtonRenderer =
      new ProtoExtension(RendererWrapper.class, "subscribeButtonRenderer", new SubscribeButtonRenderer());

  private SubscribeButtonRendererOuterClass() {}
}
