package unnamed;

public final class LiteMessage {
  private LiteMessage() {}

  public static MessageExtension checkIsLite(MessageExtension extension) {
    return extension;
  }
}
