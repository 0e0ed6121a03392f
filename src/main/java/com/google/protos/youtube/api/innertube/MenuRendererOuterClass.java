/*
 * Ties the name menuRenderer to RendererWrapper and a new MenuRenderer in one static
 * ProtoExtension, built when the class loads.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.ProtoExtension;
import unnamed.RendererWrapper;
import unnamed.MenuRenderer;

public final class MenuRendererOuterClass {
  public static final ProtoExtension menuRenderer =
      new ProtoExtension(RendererWrapper.class, "menuRenderer", new MenuRenderer());

  private MenuRendererOuterClass() {}
}
