package unnamed;

public final class UiExecutorFactory {
  public final UiExecutor create() {
    return new UiExecutor();
  }
}
