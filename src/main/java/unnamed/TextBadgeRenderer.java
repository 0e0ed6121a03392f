package unnamed;

/** A text badge; bits 4, 8 and 0x10 mark the background, text and border colours. */
public final class TextBadgeRenderer {
    public FormattedString text_;
    public int bitField0_;
    public int backgroundColor_;
    public int textColor_;
    public int borderColor_;
}
