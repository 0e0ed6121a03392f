package unnamed;

/** One run of formatted text: its text, size step and colour. */
public final class TextRun extends ProtoMessage {
  public static final TextRun defaultInstance = new TextRun();
  public int fieldBits;
  public String text = "";
  public int textSize;
  public int color;

  @Override
  public final ProtoBuilder createBuilder() {
    return new TextRunBuilder(this);
  }
}
