package unnamed;

/** A message in its sent form. */
public final class ProtoBytes {
  public final String text;

  public ProtoBytes(String text) {
    this.text = text;
  }
}
