package unnamed;

/** A page header that can sit beside the list on a wide window. */
public class MusicElementHeader {
  public boolean landscapeLayout;
}
