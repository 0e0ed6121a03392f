package unnamed;

import java.util.List;

public final class FormattedString extends ProtoMessage {
  public static final FormattedString DEFAULT_INSTANCE = new FormattedString();
  public String text = "";
  /** The styled runs the text is made of, or null for plain text. */
  public List runs;
}
