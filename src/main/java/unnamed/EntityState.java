package unnamed;

/** The load state of a page's entity, in the order the detail page switches on. */
public enum EntityState {
  UNLOADED,
  LOADING,
  LOADED,
  ERROR,
  CANCELED
}
