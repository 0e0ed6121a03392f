package unnamed;

/** The like button's data for one video: its like count as shown and as read aloud. */
public final class LikeButtonEntity {
  private final String likesCountText;
  private final String likesCountAccessibilityText;

  public LikeButtonEntity(String likesCountText, String likesCountAccessibilityText) {
    this.likesCountText = likesCountText;
    this.likesCountAccessibilityText = likesCountAccessibilityText;
  }

  public final String getLikesCountText() {
    return likesCountText;
  }

  public final String getLikesCountAccessibilityText() {
    return likesCountAccessibilityText;
  }
}
