/*
 * Callbacks CastSessionHolder sends, each with the session concerned.
 */
package unnamed;

public interface CastListener {
  void onCastStateChanged(MdxSession session);

  void onCastConnected(MdxSession session);

  void onCastDisconnected(MdxSession session);
}
