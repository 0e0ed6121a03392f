package unnamed;

/**
 * Stand-in for the call app that asks the player to watch together: a call asks to join
 * (requestJoin), and the player's answer joins the call (join).
 */
public final class CoWatchSession {
  private Runnable joinRequestListener;
  private boolean joined;

  public final void setJoinRequestListener(Runnable listener) {
    joinRequestListener = listener;
  }

  public final void requestJoin() {
    if (joinRequestListener != null) {
      joinRequestListener.run();
    }
  }

  public final void join() {
    joined = true;
  }

  public final boolean isJoined() {
    return joined;
  }
}
