/*
 * Adds the page_padding dimension, in whole pixels, to each binding context; pages of type 173689
 * also get useArtistDiscographyPadding set to true.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

public final class PagePaddingDecorator implements RenderDecorator {
  public final PageContainer host;

  public PagePaddingDecorator(PageContainer host) {
    this.host = host;
  }

  @Override
  public final void applyPagePadding(BindingContext bindingContext, ComponentNode row, int position) {
    if (host.getPageType() == 173689) {
      bindingContext.put("useArtistDiscographyPadding", true);
    }
    bindingContext.put("pagePadding", host.getResources().getDimensionPixelSize(R.dimen.page_padding));
  }
}
