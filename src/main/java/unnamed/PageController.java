/*
 * Hands row creation and binding to the binding factory. Before binding it puts the logger into
 * the context, and after binding it logs an impression with the row's tracking params.
 */
package unnamed;

import android.view.ViewGroup;

/** Creates and binds a page's rows, logging each row the user is shown. */
public final class PageController {
  private final BindingFactory bindingFactory;
  private final VisualElementLogger logger;

  public PageController(BindingFactory bindingFactory, VisualElementLogger logger) {
    this.bindingFactory = bindingFactory;
    this.logger = logger;
  }

  final RowHolder createRow(ViewGroup parent) {
    return bindingFactory.createRow(parent);
  }

  final void bindRow(RowHolder holder, BindingContext context, Object row) {
    context.setInteractionLogger(logger);
    bindingFactory.bind(holder, context, row);
    // Every bound row must be a TwoColumnItem, or the cast throws.
    logger.logImpression(new TrackingData(((TwoColumnItem) row).renderer.trackingParams), null);
  }
}
