// Replacement for MagicIndicator (not served here): the position helper that indicators use while the pager scrolls.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public final class FragmentContainerHelper {
    private FragmentContainerHelper() {
    }

    /**
     * The title's position, or for an index before the first or after the last title an imagined one, shifted from
     * the nearest real title by whole title widths.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) {
            return positionDataList.get(index);
        }
        PositionData nearest = positionDataList.get(index < 0 ? 0 : positionDataList.size() - 1);
        int shift = (index < 0 ? index : index - positionDataList.size() + 1) * (nearest.mRight - nearest.mLeft);
        PositionData result = new PositionData();
        result.mLeft = nearest.mLeft + shift;
        result.mRight = nearest.mRight + shift;
        result.mContentLeft = nearest.mContentLeft + shift;
        result.mContentRight = nearest.mContentRight + shift;
        result.mTop = nearest.mTop;
        result.mBottom = nearest.mBottom;
        result.mContentTop = nearest.mContentTop;
        result.mContentBottom = nearest.mContentBottom;
        return result;
    }
}
