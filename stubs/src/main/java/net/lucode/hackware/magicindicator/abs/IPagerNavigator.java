// Replacement for MagicIndicator (not served here): what a MagicIndicator shows and forwards the pager's events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Rebuilds from the navigator's adapter; also called when the navigator is set on a MagicIndicator. */
    void notifyDataSetChanged();
}
