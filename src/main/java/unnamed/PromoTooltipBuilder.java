/*
 * The builder type PromoTooltip.builder returns; build makes the tooltip.
 */
package unnamed;

public abstract class PromoTooltipBuilder {

  public abstract PromoTooltip build();
}
