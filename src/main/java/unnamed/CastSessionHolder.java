/*
 * Holds the current cast session, if any, and tells registered listeners of connect, state change
 * and disconnect, looping over a copy of the list so a callback may add listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The cast session, if any, and the listeners told when it connects, changes or ends. */
public final class CastSessionHolder {
  private final List listeners = new ArrayList();
  private MdxSession session;

  public final MdxSession getSession() {
    return session;
  }

  public final void addCastListener(CastListener listener) {
    listeners.add(listener);
  }

  public final void connect(MdxSession newSession) {
    session = newSession;
    for (Object listener : new ArrayList(listeners)) {
      ((CastListener) listener).onCastConnected(newSession);
    }
  }

  public final void setState(int state) {
    // Needs a connected session; with none set, session is null and this throws.
    session.setConnectionState(state);
    for (Object listener : new ArrayList(listeners)) {
      ((CastListener) listener).onCastStateChanged(session);
    }
  }

  public final void disconnect() {
    MdxSession ended = session;
    // Listeners get the ended session, already marked, while getSession returns null during their
    // callbacks.
    ended.setConnectionState(2);
    session = null;
    for (Object listener : new ArrayList(listeners)) {
      ((CastListener) listener).onCastDisconnected(ended);
    }
  }
}
