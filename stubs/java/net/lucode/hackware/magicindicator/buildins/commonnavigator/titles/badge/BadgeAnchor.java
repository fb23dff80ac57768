/*
 * Stand-in for MagicIndicator's BadgeAnchor (the library is not served): where a badge is placed;
 * CONTENT_RIGHT is the right edge of the inner title's text.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_RIGHT
}
