/*
 * Names the two kinds of join-to-watch-together dialog.
 */
package unnamed;

public enum CoWatchDialogType {
  JOIN_CO_WATCH_DIALOG,
  MUSIC_JOIN_CO_WATCH_DIALOG
}
