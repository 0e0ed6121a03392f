package unnamed;

/** A row's menu; bit 1 marks it set. */
public final class MenuWrapper {
  public static final MenuWrapper DEFAULT_INSTANCE = new MenuWrapper();
  public int bitField0_;
  public MenuRenderer menuRenderer_;
}
