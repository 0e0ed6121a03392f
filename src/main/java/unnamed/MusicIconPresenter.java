/*
 * Binds an IconBadgeRenderer model to one MusicIconView, which is created in the constructor and
 * returned by getView. bind shows the icon only when presence bit 4 is set on the renderer. It
 * then maps the renderer's icon type number to an IconType and makes the view square, sized from
 * the collection item size in the binding context. Without that bit, bind hides the view and keeps
 * it out of accessibility. unbind only drops the stored binding context, so the view keeps its
 * last state until the next bind.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class MusicIconPresenter implements ItemPresenter {
    /**
     * Held from bind until unbind; bind reads it when it looks up the collection item size.
     */
    private BindingContext bindingContext;
    private final Context context;
    private final MusicIconView iconView;

    public MusicIconPresenter(Context context, IconResourceProvider iconResolver) {
        this.context = context;
        this.iconView = new MusicIconView(context, iconResolver);
    }

    @Override
    public final View getView() {
        return this.iconView;
    }

    @Override
    public final void unbind(UnbindContext unbindContext) {
        this.bindingContext = null;
    }

    @Override
    public final void bind(BindingContext bindingContext, Object model) {
        int iconSize;
        IconBadgeRenderer renderer = (IconBadgeRenderer) model;
        this.bindingContext = bindingContext;
        // Bit 4 marks the icon as set. A set bit with a null field still falls back to the default
        // instance.
        if ((renderer.bitField0 & 4) != 0) {
            IconData icon = renderer.icon;
            if (icon == null) {
                icon = IconData.DEFAULT_INSTANCE;
            }
            // forNumber returns null for a type number it doesn't know, and that case is shown as
            // UNKNOWN.
            IconType iconType = IconType.forNumber(icon.iconType);
            if (iconType == null) {
                iconType = IconType.UNKNOWN;
            }
            MusicIconView musicIconView = this.iconView;
            musicIconView.setIconType(iconType);
            // Medium is the fallback passed to the resolver. Only a resolved SMALL size picks the
            // extra-small dimension; every other size uses the small one.
            if (CollectionStyleResolver.resolveItemSize(this.bindingContext, CollectionStyleItemSize.COLLECTION_STYLE_ITEM_SIZE_MEDIUM) == CollectionStyleItemSize.COLLECTION_STYLE_ITEM_SIZE_SMALL) {
                iconSize = this.context.getResources().getDimensionPixelSize(R.dimen.music_extra_small_icon_size);
            } else {
                iconSize = this.context.getResources().getDimensionPixelSize(R.dimen.music_small_icon_size);
            }
            musicIconView.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
            ViewUtils.setVisible(musicIconView, true);
            // Bit 8 marks accessibility data as present. Without it the icon is marked not
            // important for accessibility, so screen readers skip it.
            if ((renderer.bitField0 & 8) != 0) {
                AccessibilityData accessibility = renderer.accessibility;
                AccessibilityHelper.applyAccessibilityData(musicIconView, accessibility == null ? AccessibilityData.DEFAULT_INSTANCE : accessibility);
            } else {
                musicIconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        } else {
            MusicIconView musicIconView = this.iconView;
            ViewUtils.setVisible(musicIconView, false);
            musicIconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }
}
