package unnamed;

/** Takes one result, e.g. a future's value or its failure. */
public interface ObjectConsumer {
  void accept(Object value);
}
