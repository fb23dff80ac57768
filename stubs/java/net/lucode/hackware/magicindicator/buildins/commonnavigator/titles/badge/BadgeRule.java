/*
 * Stand-in for MagicIndicator's BadgeRule (the library is not served): an anchor and a pixel offset
 * from it, for placing a badge on one axis.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public class BadgeRule {
    private final BadgeAnchor mAnchor;
    private final int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public int getOffset() {
        return mOffset;
    }
}
