package unnamed;

/** Stand-in for the cast device a session plays on. */
public final class MdxScreen {
  public final String name;

  public MdxScreen(String name) {
    this.name = name;
  }
}
