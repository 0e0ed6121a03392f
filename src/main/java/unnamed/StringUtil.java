package unnamed;

import com.google.common.base.Strings;

public final class StringUtil {
  private StringUtil() {}

  public static String normalize(String text) {
    return Strings.nullToEmpty(text);
  }
}
