/*
 * Turns an optional like-button entity into an ActionBarLabels request for one video and sends it
 * through a BaseClient. It returns the parsed ActionBarResult wrapped in an Optional. The like
 * count and its accessibility text come from the entity when account settings allow counts;
 * otherwise they come from a generic string resource. The remaining labels are read from the
 * presenter's activity. Each field is written after a copyOnWrite on the builder and flagged with
 * its own bit in fieldBits before build.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.text.TextUtils;

import com.google.android.libraries.blocks.runtime.BaseClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.base.Function;

import java.util.Optional;
import java.util.Objects;

public final class LikeDislikeBuilder implements Function {
    public final ActionBarPresenter owner;
    public final BaseClient client;
    public final String videoId;

    public LikeDislikeBuilder(ActionBarPresenter owner, BaseClient client, String videoId) {
        this.owner = owner;
        this.client = client;
        this.videoId = videoId;
    }

    @Override
    public final Object apply(Object input) {
        Optional likeButton = (Optional) input;
        ActionBarPresenter presenter = owner;
        Object entity;
        String likesCountText;
        String likeAccessibilityText;
        // Without a visible like count only the plain like label is used.
        if (!((AccountSettings) presenter.accountSupplier.get()).hidesLikeCounts() && likeButton.isPresent()
                && (entity = likeButton.get()) instanceof LikeButtonEntity) {
            LikeButtonEntity likeButtonEntity = (LikeButtonEntity) entity;
            likesCountText = likeButtonEntity.getLikesCountText();
            likeAccessibilityText = likeButtonEntity.getLikesCountAccessibilityText();
        } else {
            // This fallback covers three cases: counts are hidden, the Optional is empty, or it
            // holds another type. Each gets the generic like label and an empty count.
            likeAccessibilityText = presenter.context.getString(R.string.accessibility_like_video);
            likesCountText = "";
        }
        String videoId = this.videoId;
        ActionBarLabelsBuilder builder = (ActionBarLabelsBuilder) ActionBarLabels.defaultInstance.createBuilder();
        // The instance is re-read after each copyOnWrite call rather than held across writes, so
        // every write goes to whatever instance the builder holds at that moment.
        builder.copyOnWrite();
        ActionBarLabels labels = (ActionBarLabels) builder.instance;
        // requireNonNull throws NullPointerException on a null value before the field and its bit are
        // set.
        Objects.requireNonNull(videoId);
        // Each field ORs in its own presence bit: 1 is the video id, 2 the likes count, 4 the like
        // accessibility text and 8 the dislike text. The bits 16 through 512 go to save, save to
        // playlist, share, share description, lyrics and lyrics description, in that order.
        labels.fieldBits |= 1;
        labels.videoId = videoId;
        builder.copyOnWrite();
        labels = (ActionBarLabels) builder.instance;
        Objects.requireNonNull(likeAccessibilityText);
        labels.fieldBits |= 4;
        labels.likeAccessibilityText = likeAccessibilityText;
        AppCompatActivity activity = presenter.context;
        String text = activity.getString(R.string.accessibility_dislike_video);
        builder.copyOnWrite();
        labels = (ActionBarLabels) builder.instance;
        Objects.requireNonNull(text);
        labels.fieldBits |= 8;
        labels.dislikeAccessibilityText = text;
        text = activity.getString(R.string.save);
        builder.copyOnWrite();
        labels = (ActionBarLabels) builder.instance;
        Objects.requireNonNull(text);
        labels.fieldBits |= 16;
        labels.saveLabel = text;
        text = activity.getString(R.string.save_to_playlist);
        builder.copyOnWrite();
        labels = (ActionBarLabels) builder.instance;
        Objects.requireNonNull(text);
        labels.fieldBits |= 32;
        labels.saveToPlaylistLabel = text;
        text = activity.getString(R.string.share);
        builder.copyOnWrite();
        labels = (ActionBarLabels) builder.instance;
        Objects.requireNonNull(text);
        labels.fieldBits |= 64;
        labels.shareLabel = text;
        // The share label and the share description both take the same share string, and the
        // lyrics label and description below do the same with the lyrics title.
        text = activity.getString(R.string.share);
        builder.copyOnWrite();
        labels = (ActionBarLabels) builder.instance;
        Objects.requireNonNull(text);
        labels.fieldBits |= 128;
        labels.shareDescription = text;
        text = activity.getString(R.string.lyrics_tab_title);
        builder.copyOnWrite();
        labels = (ActionBarLabels) builder.instance;
        Objects.requireNonNull(text);
        labels.fieldBits |= 256;
        labels.lyricsLabel = text;
        text = activity.getString(R.string.lyrics_tab_title);
        builder.copyOnWrite();
        labels = (ActionBarLabels) builder.instance;
        Objects.requireNonNull(text);
        labels.fieldBits |= 512;
        labels.lyricsDescription = text;
        // Bit 2 is set only for a non-empty count, so on the fallback path, with its empty string,
        // both likesCountText and bit 2 stay unset.
        if (!TextUtils.isEmpty(likesCountText)) {
            builder.copyOnWrite();
            labels = (ActionBarLabels) builder.instance;
            Objects.requireNonNull(likesCountText);
            labels.fieldBits |= 2;
            labels.likesCountText = likesCountText;
        }
        BaseClient baseClient = this.client;
        ActionBarLabels request = (ActionBarLabels) builder.build();
        // The request goes out under the fixed id 846667105, and the reply is parsed with
        // ActionBarResult's parser. The result is returned straight from apply.
        return Optional.of((ActionBarResult) baseClient.call(846667105, request, ActionBarResult.defaultInstance.getParserForType()));
    }


}
