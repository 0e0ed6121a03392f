package com.google.protos.youtube.api.innertube;

import unnamed.MessageExtension;
import unnamed.RendererWrapper;
import unnamed.MenuRenderer;

public final class MenuRendererOuterClass {
  public static final MessageExtension menuRenderer =
      new MessageExtension(RendererWrapper.class, "menuRenderer", new MenuRenderer());

  private MenuRendererOuterClass() {}
}
