/*
 * The builder that MusicSwipeableRowAction.newBuilder returns around the given instance.
 */
package unnamed;

public final class MusicSwipeableRowActionBuilder extends ProtoBuilder {

  MusicSwipeableRowActionBuilder(ProtoMessage instance) {
    super(instance);
  }
}
