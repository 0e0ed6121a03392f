package unnamed;

/** An endpoint that carries its command as an extension. */
public final class NavigationEndpoint extends ExtendableMessage {
    public static final NavigationEndpoint defaultInstance = new NavigationEndpoint();
}
