package unnamed;

import anddea.yrf.youtube.music.R;

public final class PagePaddingDecorator implements RenderDecorator {
  public final PageContainer host;

  public PagePaddingDecorator(PageContainer host) {
    this.host = host;
  }

  @Override
  public final void applyPagePadding(BindingContext outputData, ComponentNode pageNode, int paddingMode) {
    PageContainer host = this.host;
    // Only page type 173689 gets the discography padding flag. Every page gets pagePadding in
    // whole pixels.
    if (host.getPageType() == 173689) {
      outputData.put("useArtistDiscographyPadding", true);
    }
    outputData.put("pagePadding", host.getResources().getDimensionPixelSize(R.dimen.page_padding));
  }
}
