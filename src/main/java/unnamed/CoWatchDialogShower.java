/*
 * Builds and shows the join co-watch dialog for the host controller, then stores the resulting
 * Optional dialog on the host. A CoWatchDialogBuilder wraps the host's dialog presenter. The
 * dialog type's ordinal picks the body and description strings, and a JoinCoWatchListener bound to
 * the host handles the join action. Any RuntimeException thrown while building or showing is
 * logged and leaves host.dialog empty.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import java.util.Optional;

public final class CoWatchDialogShower implements Runnable {
    public final CoWatchController host;

    public CoWatchDialogShower(CoWatchController host) {
        this.host = host;
    }

    @Override
    public final void run() {
        CoWatchController host = this.host;
        CoWatchDialogType dialogType = CoWatchDialogType.MUSIC_JOIN_CO_WATCH_DIALOG;
        JoinCoWatchListener listener = new JoinCoWatchListener(host);
        CoWatchDialogPresenter dialogPresenter = host.dialogPresenter;
        Optional dialog;
        try {
            CoWatchDialogBuilder builder = new CoWatchDialogBuilder(dialogPresenter);
            // Ordinal 0 gets the generic body with two description strings, and ordinal 1 gets the
            // music body with one description. Any other ordinal throws, which ends in the catch
            // below.
            int ordinal = dialogType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new RuntimeException(null, null);
                }
                builder.addTitle();
                builder.setBody(R.string.music_join_co_watch_dialog_body);
                builder.setJoinListener(listener);
                builder.addButtons();
                builder.setDescription(R.string.join_co_watch_dialog_description);
                dialog = Optional.of(builder.dialog);
            } else {
                builder.addTitle();
                builder.setBody(R.string.join_co_watch_dialog_body);
                builder.setJoinListener(listener);
                builder.addButtons();
                builder.setDescription(R.string.join_co_watch_dialog_description, R.string.join_co_watch_dialog_second_description);
                dialog = Optional.of(builder.dialog);
            }

            // Optional.of throws on a null builder.dialog, and the catch below turns that into an
            // empty result.
            dialog.ifPresentOrElse(new ShowDialogAction(), new MissingDialogAction(dialogType));
        } catch (RuntimeException e) {
            LogHelper.logWithCause(CoWatchDialogPresenter.logger.newLogEntry(), "Failed to create the co-watch dialog for " + dialogType + ".",
                    "com/google/android/libraries/youtube/cowatch/meet/CoWatchDialogPresenter", "showDialog", (char) 71,
                    "CoWatchDialogPresenter.java", e);
            dialog = Optional.empty();
        }
        // This is reached on both the success and failure paths, so host.dialog is replaced on
        // every run, even by an empty Optional after a failure.
        host.dialog = dialog;
    }

}
