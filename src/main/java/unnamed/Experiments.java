/*
 * ExperimentFlags implements these from settings, apart from the fixed media route icon.
 */
package unnamed;

public interface Experiments {
  boolean isSecondaryActionRowEnabled();

  boolean isBlocksEnabled();

  boolean isCompanionBannerEnabled();

  int getMediaRouteIconRes();

  boolean isTitleClickEnabled();

  boolean isPlayerEventLoggingEnabled();
}
