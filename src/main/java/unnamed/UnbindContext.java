package unnamed;

import android.view.ViewGroup;

import java.util.Map;

/** Where a page's header presenters put their views, and which presenter shows which model. */
public final class UnbindContext {
  public final ViewGroup container;
  final Map factories;

  public UnbindContext(ViewGroup container, Map factories) {
    this.container = container;
    this.factories = factories;
  }

  /** The key a presenter of this model is pooled under: the model's type. */
  public final Object keyFor(Object model) {
    return model.getClass();
  }
}
