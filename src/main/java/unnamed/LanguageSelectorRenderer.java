package unnamed;

public final class LanguageSelectorRenderer extends ProtoMessage {
  public static final LanguageSelectorRenderer DEFAULT_INSTANCE = new LanguageSelectorRenderer();
  /** Language codes offered, each with its display name at the same index. */
  public java.util.ArrayList<String> languageCodes = new java.util.ArrayList<>();
  public java.util.ArrayList<String> displayNames = new java.util.ArrayList<>();
  public String selectedCode = "";

  public final String displayName(String code) {
    int index = languageCodes.indexOf(code);
    return index < 0 ? "" : displayNames.get(index);
  }
}
