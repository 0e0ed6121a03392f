/*
 * Wraps an element in a new EngagementBarModel on each call.
 */
package unnamed;

public final class CommandResolver {
    public final EngagementBarModel resolve(ElementRenderer element) {
        return new EngagementBarModel(element);
    }
}
