package unnamed;

/** Shows a companion banner. */
public final class BannerPresenter {}
