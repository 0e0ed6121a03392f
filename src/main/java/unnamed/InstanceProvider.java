/*
 * get returns the same object the provider was built with on every call, even when that object is
 * null.
 */
package unnamed;

/** Provides one value made beforehand. */
public final class InstanceProvider implements DependencyProvider {
  public final Object instance;

  public InstanceProvider(Object instance) {
    this.instance = instance;
  }

  @Override
  public final Object get() {
    return instance;
  }
}
