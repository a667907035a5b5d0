// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor (MagicIndicator, not served here): where a badge is pinned on its title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    /** Badge centred horizontally on the right edge of the title's content. */
    RIGHT_EDGE_CENTER_X,
    /** Badge centred vertically on the top edge of the title's content. */
    TOP_EDGE_CENTER_Y
}
