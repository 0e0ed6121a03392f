package unnamed;

import com.google.protobuf.ByteString;

/** A presenter that logs its model's tracking params as an impression, then binds it. */
public abstract class TrackingPresenter implements ItemPresenter {
    @Override
    public final void bind(BindingContext bindingContext, Object model) {
        if (bindingContext.interactionLogger != null) {
            bindingContext.interactionLogger.logImpression(new TrackingData(ByteString.copyFrom(getRendererBytes(model))), null);
        }
        bindData(bindingContext, model);
    }

    protected abstract byte[] getRendererBytes(Object model);

    public abstract void bindData(BindingContext bindingContext, Object model);
}
