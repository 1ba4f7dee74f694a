// Stand-in for MagicIndicator (not served): the mark under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /**
     * Takes the title view, while the library's indicator gets the page index instead.
     */
    void onPageSelected(View title);
}
