// Stand-in for MagicIndicator (not served): what a MagicIndicator hands the pager's movement to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);
}
