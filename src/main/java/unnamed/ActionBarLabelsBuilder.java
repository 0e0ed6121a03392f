/*
 * Builder for ActionBarLabels; it only passes its seed message on to ProtoBuilder.
 */
package unnamed;

public final class ActionBarLabelsBuilder extends ProtoBuilder {
  public ActionBarLabelsBuilder(ActionBarLabels prototype) {
    super(prototype);
  }
}
