package com.google.protos.youtube.api.innertube;

import unnamed.ElementRenderer;
import unnamed.MessageExtension;
import unnamed.RendererWrapper;

public final class ElementRendererOuterClass {
  public static final MessageExtension elementRenderer =
      new MessageExtension(RendererWrapper.class, "elementRenderer", new ElementRenderer());

  private ElementRendererOuterClass() {}
}
