package unnamed;

/** Supplies a collaborator when it is first needed. */
public interface LazyProvider {
  Object get();
}
