/*
 * Stand-in for MagicIndicator's IPagerNavigator (MagicIndicator is not served): the navigator a
 * MagicIndicator shows, told when it is attached or detached and how the pager moves.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
