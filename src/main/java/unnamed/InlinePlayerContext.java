package unnamed;

/** The inline player that a list hands its rows through the binding context. */
public final class InlinePlayerContext {
    public final PlayerConfig playerConfig;

    public InlinePlayerContext(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }

    public static InlinePlayerContext from(BindingContext context) {
        return (InlinePlayerContext) context.get(InlinePlayerContext.class.getName());
    }
}
