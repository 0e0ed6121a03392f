/*
 * Holds a page header as a RendererWrapper, which is null until assigned.
 */
package unnamed;

public final class MusicHeaderWrapper {
  public RendererWrapper header;
}
