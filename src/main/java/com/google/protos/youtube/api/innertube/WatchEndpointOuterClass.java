/*
 * Ties the name watchEndpoint to InnertubeCommand and a WatchEndpoint built from two empty strings
 * and false.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.InnertubeCommand;
import unnamed.ProtoExtension;
import unnamed.WatchEndpoint;

public final class WatchEndpointOuterClass {
  public static final ProtoExtension watchEndpoint =
      new ProtoExtension(InnertubeCommand.class, "watchEndpoint", new WatchEndpoint("", "", false));

  private WatchEndpointOuterClass() {}
}
