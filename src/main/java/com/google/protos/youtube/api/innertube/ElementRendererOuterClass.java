/*
 * Declares one ProtoExtension constant on RendererWrapper, elementRenderer, with a new
 * ElementRenderer; the class holds only this constant.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.ElementRenderer;
import unnamed.ProtoExtension;
import unnamed.RendererWrapper;

public final class ElementRendererOuterClass {
  public static final ProtoExtension elementRenderer =
      new ProtoExtension(RendererWrapper.class, "elementRenderer", new ElementRenderer());

  private ElementRendererOuterClass() {}
}
