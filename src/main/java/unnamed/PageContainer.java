package unnamed;

import android.content.res.Resources;

/** A page that renders components. */
public interface PageContainer {
  int getPageType();

  Resources getResources();
}
