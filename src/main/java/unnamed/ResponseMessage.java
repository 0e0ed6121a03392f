/*
 * A message with a single formatted text field, null until set.
 */
package unnamed;

public final class ResponseMessage extends ProtoMessage {
  public static final ResponseMessage DEFAULT_INSTANCE = new ResponseMessage();
  public FormattedString text;
}
