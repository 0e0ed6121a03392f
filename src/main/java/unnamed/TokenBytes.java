package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/** An immutable run of bytes, e.g. a conversation token or tracking params. */
public final class TokenBytes implements Serializable {
  public static final TokenBytes EMPTY = new TokenBytes(new byte[0]);
  private final byte[] bytes;

  private TokenBytes(byte[] bytes) {
    this.bytes = bytes;
  }

  public static TokenBytes copyFrom(byte[] bytes) {
    return bytes.length == 0 ? EMPTY : new TokenBytes(bytes.clone());
  }

  public final boolean isEmpty() {
    return bytes.length == 0;
  }

  public final byte[] toByteArray() {
    return bytes.clone();
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof TokenBytes && Arrays.equals(bytes, ((TokenBytes) other).bytes);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(bytes);
  }
}
