package unnamed;

import anddea.yrf.youtube.music.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;


/**
 * Text badge view whose default text color and background are captured once and restored on
 * unbind.
 */
public final class TextBadgeViewHolder implements ItemPresenter {
   private final ViewGroup container;
   private final TextView textView;
   private final Context context;
   private final int defaultTextColor;
   private final Drawable defaultBackground;
   private final Observable paletteStream;
   public PaletteHolder palette;
   private Disposable paletteSubscription;

   public TextBadgeViewHolder(Context context, Observable paletteStream) {
      this.container = (ViewGroup) View.inflate(context, R.layout.text_badge, null);
      this.textView = (TextView) this.container.findViewById(R.id.text);
      this.context = context;
      // Read from the freshly inflated view before any present changes them, so these values are
      // the layout defaults.
      this.defaultTextColor = this.textView.getCurrentTextColor();
      this.defaultBackground = this.textView.getBackground();
      this.paletteStream = paletteStream;
   }

   @Override
   public final View getView() {
      return this.container;
   }

   @Override
   public final void unbind(UnbindContext unbindContext) {
      TextView textView = this.textView;
      textView.setTextColor(this.defaultTextColor);
      textView.setBackground(this.defaultBackground);
      Disposable subscription = this.paletteSubscription;
      if (subscription != null) {
         subscription.dispose();
         this.paletteSubscription = null;
      }
   }

   @Override
   public final void bind(BindingContext bindingContext, Object model) {
      TextBadgeRenderer renderer = (TextBadgeRenderer) model;
      FormattedString text = renderer.text_;
      FormattedString badgeText = text == null ? FormattedString.DEFAULT_INSTANCE : text;
      TextView textView = this.textView;
      ViewUtils.setTextOrHide(textView, TextFormatter.toSpanned(badgeText));
      int flags = renderer.bitField0_;
      // A rounded rectangle is built only when a background color (bit 4) or border (bit
      // 0x10) is set. Otherwise the background from the last unbind stays.
      if ((flags & 4) != 0 || (flags & 0x10) != 0) {
         GradientDrawable drawable = new GradientDrawable();
         drawable.setShape(GradientDrawable.RECTANGLE);
         Context context = this.context;
         drawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.text_badge_corner_radius));
         if ((renderer.bitField0_ & 0x10) != 0) {
            drawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.text_badge_border_width), renderer.borderColor_);
         }

         if ((renderer.bitField0_ & 4) != 0) {
            drawable.setColor(renderer.backgroundColor_);
         }

         ViewBackgrounds.setBackground(textView, drawable);
      }

      Disposable subscription = this.paletteSubscription;
      if (subscription == null || subscription.isDisposed()) {
         this.paletteSubscription = this.paletteStream.map(new BadgePaletteMapper(this)).subscribe(new BadgePaletteConsumer(this), error -> ErrorLogger.log((Throwable) error));
      }

      // Text color priority: palette text color on the player page when the badge has a background
      // and a palette has arrived; else the explicit text color (bit 8); else the default.
      // bindingContext may be null.
      int textColor = this.defaultTextColor;
      if ((renderer.bitField0_ & 4) != 0 && this.palette != null && bindingContext != null && bindingContext.hasFlag("isPlayerPage")) {
         textColor = ((ColorPalette) this.palette.getPalette()).textColor_;
      } else if ((renderer.bitField0_ & 8) != 0) {
         textColor = renderer.textColor_;
      }

      textView.setTextColor(textColor);
   }
}
