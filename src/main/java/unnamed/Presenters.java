package unnamed;

/** Picks the presenter for a model by its type; its view goes first into the parent. */
public final class Presenters {
  private Presenters() {}

  public static Presenter create(UnbindContext parent, Object model, Object unused) {
    PresenterFactory factory = (PresenterFactory) parent.factories.get(model.getClass());
    if (factory == null) {
      return null;
    }
    ItemPresenter presenter = factory.create(parent.container);
    parent.container.addView(presenter.getView(), 0);
    return presenter;
  }
}
