package unnamed;

public final class FormattedString extends ProtoMessage {
  public static final FormattedString DEFAULT_INSTANCE = new FormattedString();
  public String text = "";
}
