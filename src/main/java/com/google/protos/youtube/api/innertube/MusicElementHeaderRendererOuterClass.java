/*
 * Ties the name musicElementHeaderRenderer to RendererWrapper and a new MusicElementHeader in one
 * static ProtoExtension, built when the class loads.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.ProtoExtension;
import unnamed.RendererWrapper;
import unnamed.MusicElementHeader;

public final class MusicElementHeaderRendererOuterClass {
  public static final ProtoExtension musicElementHeaderRenderer =
      new ProtoExtension(RendererWrapper.class, "musicElementHeaderRenderer", new MusicElementHeader());

  private MusicElementHeaderRendererOuterClass() {}
}
