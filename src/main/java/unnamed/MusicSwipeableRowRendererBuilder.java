/*
 * The builder that MusicSwipeableRowRenderer.newBuilder returns around the given instance.
 */
package unnamed;

public final class MusicSwipeableRowRendererBuilder extends ProtoBuilder {

  MusicSwipeableRowRendererBuilder(ProtoMessage instance) {
    super(instance);
  }
}
