/*
 * Wraps one VisualElementLogger, fixed at construction, in a public field.
 */
package unnamed;

public final class InteractionLoggerAdapter {
    public final VisualElementLogger logger;

    public InteractionLoggerAdapter(VisualElementLogger logger) {
        this.logger = logger;
    }
}
