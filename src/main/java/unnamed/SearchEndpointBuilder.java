/*
 * Builder for SearchEndpointData messages; SearchEndpointData.newBuilder hands it the instance to
 * wrap.
 */
package unnamed;

public final class SearchEndpointBuilder extends ProtoBuilder {

  SearchEndpointBuilder(ProtoMessage instance) {
    super(instance);
  }
}
