package unnamed;

/** Says whether a ticketed (paid) item blocks moving through the queue. */
public final class TicketChecker {
  public boolean blocking;

  public final boolean isBlocking() {
    return blocking;
  }
}
