/*
 * create looks up the factory by the model's exact class, so a subclass with no factory of its own
 * gets null, and inserts the new view at index 0, ahead of earlier ones. render and clear pair up:
 * render replaces the container's content and shows it, clear empties it and hides it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Picks the presenter for a model by its type (its view goes first into the parent), and renders
 * server-supplied dialog content into a container and clears it again.
 */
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

  public static void clear(ViewGroup container, Context context) {
    container.removeAllViews();
    container.setVisibility(View.GONE);
  }

  public static void render(DialogModel model, ViewGroup container, Context context, RenderContext renderContext) {
    // Clearing first keeps repeated renders from stacking columns.
    container.removeAllViews();
    LinearLayout column = new LinearLayout(context);
    column.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(context);
    // 20 is in scaled pixels, the unit setTextSize uses by default.
    title.setTextSize(20);
    title.setTextColor(Color.WHITE);
    title.setText(model.title);
    column.addView(title);
    for (String line : model.lines) {
      TextView row = new TextView(context);
      row.setText(line);
      row.setTextColor(Color.WHITE);
      column.addView(row);
    }
    container.addView(column);
    container.setVisibility(View.VISIBLE);
  }
}
