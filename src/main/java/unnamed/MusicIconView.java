/*
 * Setting an icon type records it and loads its drawable resource through the resolver given at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** Shows the drawable of an icon type. */
public final class MusicIconView extends ImageView {
    private final IconResourceProvider iconResolver;
    public IconType iconType;

    public MusicIconView(Context context, IconResourceProvider iconResolver) {
        super(context);
        this.iconResolver = iconResolver;
    }

    public final void setIconType(IconType iconType) {
        this.iconType = iconType;
        // A resource id of zero from the resolver clears the image.
        setImageResource(iconResolver.getIconResource(iconType));
    }
}
