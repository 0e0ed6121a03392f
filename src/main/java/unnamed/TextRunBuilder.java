/*
 * Builder for a TextRun, started from the given run, which is passed to the base builder.
 */
package unnamed;

public final class TextRunBuilder extends ProtoBuilder {
  public TextRunBuilder(TextRun prototype) {
    super(prototype);
  }
}
