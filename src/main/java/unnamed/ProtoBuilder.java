package unnamed;

/** Builds a message from a copy of another; a built message is never changed again. */
public class ProtoBuilder {
  public ProtoMessage instance;
  private boolean shared = true;

  public ProtoBuilder(ProtoMessage prototype) {
    instance = prototype;
  }

  public final void copyOnWrite() {
    if (shared) {
      instance = instance.copy();
      shared = false;
    }
  }

  public final ProtoMessage build() {
    shared = true;
    return instance;
  }
}
