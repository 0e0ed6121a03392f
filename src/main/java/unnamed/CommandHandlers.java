package unnamed;

/** The handler that runs an endpoint through the app's command router; none runs nothing. */
public final class CommandHandlers {
    private CommandHandlers() {}

    public static Runnable forCommand(CommandRouter router, VisualElementLogger logger, Object endpoint, Object args) {
        return () -> {
            if (endpoint != null) {
                router.execute(endpoint);
            }
        };
    }
}
