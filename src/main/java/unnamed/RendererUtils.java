/*
 * Checks the extension against the wrapper, then returns its field as an Optional that is empty
 * when getField returns null.
 */
package unnamed;

import java.util.Optional;

public final class RendererUtils {
  private RendererUtils() {}

  public static Optional unwrap(RendererWrapper wrapper, ProtoExtension extension) {
    wrapper.verifyExtension(extension);
    return Optional.ofNullable(wrapper.extensions.getField(extension.descriptor));
  }
}
