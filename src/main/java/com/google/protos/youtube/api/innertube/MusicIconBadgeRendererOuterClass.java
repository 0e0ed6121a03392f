package com.google.protos.youtube.api.innertube;

import unnamed.IconBadgeRenderer;
import unnamed.MessageExtension;
import unnamed.RendererWrapper;

public final class MusicIconBadgeRendererOuterClass {
  public static final MessageExtension musicIconBadgeRenderer =
      new MessageExtension(RendererWrapper.class, "musicIconBadgeRenderer", new IconBadgeRenderer());

  private MusicIconBadgeRendererOuterClass() {}
}
