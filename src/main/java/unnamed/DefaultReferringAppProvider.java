package unnamed;

/** No other app: the user started playback in this one. */
public final class DefaultReferringAppProvider implements ReferringAppProvider {
  @Override
  public final String getReferringApp() {
    return "";
  }
}
