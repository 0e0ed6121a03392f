/*
 * Ties the name searchEndpoint to InnertubeCommand and the shared
 * SearchEndpointData.DEFAULT_INSTANCE in one static ProtoExtension.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.InnertubeCommand;
import unnamed.ProtoExtension;
import unnamed.SearchEndpointData;

public final class SearchEndpointOuterClass {
  public static final ProtoExtension searchEndpoint =
      new ProtoExtension(InnertubeCommand.class, "searchEndpoint", SearchEndpointData.DEFAULT_INSTANCE);

  private SearchEndpointOuterClass() {}
}
