package unnamed;

/** A typed Ask query with the conversation it continues. */
public final class AskMusicRequest {
  public String query = "";
  public String language = "";
  public String country = "";
  public TokenBytes conversationToken = TokenBytes.EMPTY;
  public TokenBytes panelParams = TokenBytes.EMPTY;
  public TokenBytes trackingParams = TokenBytes.EMPTY;

  public final void setTrackingParams(TokenBytes trackingParams) {
    this.trackingParams = trackingParams;
  }
}
