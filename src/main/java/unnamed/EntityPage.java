/*
 * A page that reports whether its entity flag is set.
 */
package unnamed;

public interface EntityPage {
  boolean isEntityFlagSet();
}
