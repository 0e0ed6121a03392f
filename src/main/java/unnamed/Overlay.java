package unnamed;

/** A one-shot hint shown over a view of the player page. */
public final class Overlay {
  public static final Overlay defaultInstance = new Overlay("");
  public final String text;

  public Overlay(String text) {
    this.text = text;
  }
}
