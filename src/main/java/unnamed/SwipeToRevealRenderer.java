package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Buttons a swipe reveals, each a RendererWrapper holding a buttonRenderer. */
public final class SwipeToRevealRenderer {
    public final List buttons = new ArrayList();
}
