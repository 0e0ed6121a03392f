/*
 * A search endpoint message with a typed query and a voice query, both empty strings until set;
 * newBuilder wraps an instance in SearchEndpointBuilder.
 */
package unnamed;

public final class SearchEndpointData extends ProtoMessage {
  public static final SearchEndpointData DEFAULT_INSTANCE = new SearchEndpointData();
  public int bitField0;
  public String query = "";
  public String voiceQuery = "";
  @Override
  protected ProtoBuilder newBuilder(ProtoMessage instance) {
    return new SearchEndpointBuilder(instance);
  }
}
