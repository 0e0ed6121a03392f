package com.google.protos.youtube.api.innertube;

import unnamed.MessageExtension;
import unnamed.RendererWrapper;
import unnamed.SubscribeButtonRenderer;

public final class SubscribeButtonRendererOuterClass {
  public static final MessageExtension subscribeButtonRenderer =
      new MessageExtension(RendererWrapper.class, "subscribeButtonRenderer", new SubscribeButtonRenderer());

  private SubscribeButtonRendererOuterClass() {}
}
