/*
 * A message with a type and flags; createBuilder wraps this instance in an InteractionBuilder.
 */
package unnamed;

public final class Interaction extends ProtoMessage {
  public static final Interaction defaultInstance = new Interaction();
  public int type;
  public int flags;

  @Override
  public final ProtoBuilder createBuilder() {
    return new InteractionBuilder(this);
  }
}
