package unnamed;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Objects;

/** Lets a value through only when it differs from the one before it (kind 1). */
public final class EmissionFilter implements Predicate {
  private final int kind;
  private Object last;

  public EmissionFilter(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean test(Object value) {
    boolean changed = kind != 1 || !Objects.equals(last, value);
    last = value;
    return changed;
  }
}
