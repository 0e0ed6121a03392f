package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** A stream of values that also holds its latest value. */
public final class ValueStream extends Observable<Object> {
  private final BehaviorSubject<Object> values;

  public ValueStream() {
    values = BehaviorSubject.create();
  }

  public ValueStream(Object initial) {
    values = BehaviorSubject.createDefault(initial);
  }

  public final void publish(Object value) {
    values.onNext(value);
  }

  public final Object valueOr(Object defaultValue) {
    Object value = values.getValue();
    return value == null ? defaultValue : value;
  }

  @Override
  protected final void subscribeActual(Observer<? super Object> observer) {
    values.subscribe(observer);
  }
}
