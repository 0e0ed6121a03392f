/*
 * The builder that MusicSwipeableRowButton.newBuilder returns around the given instance.
 */
package unnamed;

public final class MusicSwipeableRowButtonBuilder extends ProtoBuilder {

  MusicSwipeableRowButtonBuilder(ProtoMessage instance) {
    super(instance);
  }
}
