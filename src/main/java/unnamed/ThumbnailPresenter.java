/*
 * Shows a thumbnail renderer's image in a center-cropped ImageView clipped to a rounded outline,
 * with the radius taken from the binding context or a default dimension. Binding loads one served
 * size, or clears the image when none is served; unbinding clears it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** A row's square thumbnail, with the corner radius its binding context names. */
public final class ThumbnailPresenter {
    public final ImageView view;
    private final ImageLoader imageLoader;

    public ThumbnailPresenter(Context context, ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public final void bind(BindingContext context, MusicThumbnailRenderer renderer) {
        int radius = view.getResources().getDimensionPixelSize(
                context.getInt(CornerRadiusSetter.KEY, anddea.yrf.youtube.music.R.dimen.music_thumbnail_default_corner_radius));
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View outlined, Outline outline) {
                // The radius is fixed at bind time, while the rectangle is recomputed from the
                // view's current size each time the outline is asked for.
                outline.setRoundRect(0, 0, outlined.getWidth(), outlined.getHeight(), radius);
            }
        });
        // Without clipping, the outline would only shape the shadow and not round the image
        // itself.
        view.setClipToOutline(true);
        // A renderer with no thumbnail uses the empty default, so hasThumbnail is false and the
        // image is cleared.
        ThumbnailDetails details = renderer.thumbnail == null ? ThumbnailDetails.DEFAULT_INSTANCE : renderer.thumbnail;
        if (ThumbnailUtils.hasThumbnail(details)) {
            // Asking for width 0 means every size qualifies in buildUri, so the smallest served
            // width is loaded.
            imageLoader.load(ThumbnailUtils.buildUri(details, 0, 0), view);
        } else {
            view.setImageDrawable(null);
        }
    }

    public final void unbind(UnbindContext pool) {
        view.setImageDrawable(null);
    }
}
