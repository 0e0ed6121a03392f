package com.google.protos.youtube.api.innertube;

import unnamed.MessageExtension;
import unnamed.RendererWrapper;
import unnamed.MusicElementHeader;

public final class MusicElementHeaderRendererOuterClass {
  public static final MessageExtension musicElementHeaderRenderer =
      new MessageExtension(RendererWrapper.class, "musicElementHeaderRenderer", new MusicElementHeader());

  private MusicElementHeaderRendererOuterClass() {}
}
