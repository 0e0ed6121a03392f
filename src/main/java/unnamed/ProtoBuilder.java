package unnamed;

/** Builds a changed copy of a message; the message it started from stays as it was. */
public class ProtoBuilder {
  public ProtoMessage instance;
  private boolean copied;

  public ProtoBuilder(ProtoMessage instance) {
    this.instance = instance;
  }

  public final void copyOnWrite() {
    if (!copied) {
      instance = instance.copy();
      copied = true;
    }
  }

  public final ProtoMessage build() {
    copied = false;
    return instance;
  }
}
