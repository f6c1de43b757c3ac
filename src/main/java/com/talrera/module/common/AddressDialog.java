/*
 * Lets the user pick an address four levels deep (province, city, county and district), with one
 * swipeable list page per level and a tab strip showing each level's chosen name. Choices live in
 * selectedRegions, keyed by level ordinal. A click stores the choice, clears deeper levels, moves
 * currentLevel on and fills the next page from the clicked region's sub-regions, while district
 * lists are fetched per county by loadTowns. An address passed to newInstance becomes id and name
 * placeholders, which are matched against the province tree once AddressContext delivers it. When
 * no level is left to choose, the result is posted on EventBus and the dialog closes.
 */
package com.talrera.module.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrera.bean.TownEntity;
import com.talrera.bean.address.BaseRegion;
import com.talrera.bean.address.City;
import com.talrera.bean.address.County;
import com.talrera.bean.address.District;
import com.talrera.bean.address.Province;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.view.KindTitleView;
import com.talrera.view.MainIndicator;
import com.ruibin.szqq.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class AddressDialog extends CompatDialog {

    /**
     * Order matters: ordinals 0 to 3 serve as page positions, tab indexes and selectedRegions
     * keys, and the next level is always found as ordinal plus one.
     */
    enum RegionLevel {
        PROVINCE, CITY, COUNTY, DISTRICT
    }

    @BindView(R.id.mm)
    MagicIndicator indicator;

    @BindView(R.id.aaz)
    TextView tvTitle;

    @BindView(R.id.adb)
    ViewPager viewPager;

    private MyPagerAdapter pagerAdapter;

    /**
     * Four, used as both the page count and the tab count.
     */
    private final int levelCount = RegionLevel.values().length;
    /**
     * Level whose list is being picked from. Clicks are recorded at this level, and its tab shows
     * the prompt while it has no choice. Tab clicks, page swipes and onRegionClick all keep it in
     * step with the pager.
     */
    private RegionLevel currentLevel = RegionLevel.PROVINCE;
    /**
     * Holds the four lists below by reference, so what restoreSelection adds to cities, counties
     * and districts is what a page shows when it is first instantiated.
     */
    private Map<RegionLevel, List<BaseRegion>> regionsByLevel;
    private List<BaseRegion> provinces = new ArrayList<>();
    private List<BaseRegion> cities = new ArrayList<>();
    private List<BaseRegion> counties = new ArrayList<>();
    private List<BaseRegion> districts = new ArrayList<>();
    /**
     * After a click, deeper keys stay in the array with null values, so get returns null for them
     * just as for keys never set.
     */
    private SparseArray<BaseRegion> selectedRegions = new SparseArray<>();

    /**
     * The address is optional; without it the dialog starts with nothing chosen. The bundle is
     * always attached, so onCreate can read the arguments directly.
     */
    public static AddressDialog newInstance(AddressEntity.DataBean.Address addr) {
        Bundle bundle = new Bundle();
        if (addr != null) {
            bundle.putSerializable("addr", addr);
        }
        AddressDialog fragment = new AddressDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resets the selected flag on every given region, because region objects keep that flag from
     * earlier passes and would otherwise stay highlighted.
     */
    @SuppressWarnings("unchecked")
    private void clearSelection(List<? extends BaseRegion> items) {
        for (BaseRegion region : items) {
            region.setSelected(false);
        }
    }

    /**
     * Requires a province selection, or the getRegionName() call throws. City, county and district
     * may be absent, which leaves their fields unset.
     */
    private void submitResult() {
        AddressEntity.DataBean.Address result = new AddressEntity.DataBean.Address();
        BaseRegion p = selectedRegions.get(RegionLevel.PROVINCE.ordinal());
        BaseRegion c = selectedRegions.get(RegionLevel.CITY.ordinal());
        BaseRegion a = selectedRegions.get(RegionLevel.COUNTY.ordinal());
        BaseRegion t = selectedRegions.get(RegionLevel.DISTRICT.ordinal());

        result.province = p.getRegionName();
        result.provinceId = p.getId();
        if (c != null) {
            result.city = c.getRegionName();
            result.cityId = c.getId();
        }
        if (a != null) {
            result.area = a.getRegionName();
            result.area_id = a.getId();
        }

        if (t != null) {
            result.town = t.getRegionName();
            result.townId = t.getId();
        }

        // Receivers of EVENT_ADDR_DONE get the address. dismissAllowingStateLoss lets this also
        // run from the loadTowns network callback after the host has saved its state.
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ADDR_DONE, result));
        dismissAllowingStateLoss();
    }

    /**
     * Fetches a county's towns and stores them as that county's District list. autoCommit is true
     * only right after the user clicked this county; then an empty reply submits at once, since
     * nothing is left to choose. A reply for a county that is no longer selected is cached on the
     * county but not shown.
     */
    private void loadTowns(County item, final boolean autoCommit) {
        Tcallback<BaseEntity<TownEntity>> tcallback = new Tcallback<BaseEntity<TownEntity>>(this) {
            @Override
            public void onCallback(BaseEntity<TownEntity> entity, int id) {
                if (id <= 0) {
                    return;
                }
                List<District> townlist = entity.data.list;
                if (townlist == null) {
                    return;
                }
                BaseRegion region = selectedRegions.get(RegionLevel.COUNTY.ordinal());
                if (townlist.isEmpty()) {
                    // Comparing ids drops a late reply for a county the user has since moved away
                    // from, so it cannot submit the wrong address.
                    if (autoCommit && region != null) {
                        if (item.getId().equals(region.getId())) {
                            submitResult();
                        }
                    }
                    return;
                }

                if (item.getTownDtoList() == null) {
                    item.setTownDtoList(new ArrayList<>());
                }
                List<District> townDtoList = item.getTownDtoList();
                // The list is rebuilt rather than appended to, so a repeated request for the same
                // county leaves no duplicates.
                townDtoList.clear();
                int idx = 0;
                for (District town : townlist) {
                    District t = new District();
                    t.setTownName(town.getTownName());
                    // Town ids are their positions as strings, not ids from the reply: the first
                    // town gets "0", the second "1", and so on.
                    t.setId(String.valueOf(idx));
                    townDtoList.add(t);
                    idx++;
                }
                //更新指定页
                if (region != null && item.getId().equals(region.getId())) {
                    // districts is replaced as well, so a district page created later from
                    // regionsByLevel shows the same towns.
                    districts.clear();
                    districts.addAll(townDtoList);
                    pagerAdapter.updatePage((List<BaseRegion>) item.getSubRegion(), item, RegionLevel.DISTRICT.ordinal());
                }
            }
        };
        getApi().reqTownList(item.getId()).enqueue(tcallback);
    }

    /**
     * Matches the saved choice at one level against that level's list and appends the match's
     * sub-regions to the next level's list. Called top-down, each call reads what the previous
     * call added. A saved choice without an id is matched by name and then takes the found
     * region's id, so later id matches in updatePage succeed. Example: a saved city with a name
     * but a null id finds that name in cities, copies its id, and pushes its counties into
     * counties.
     */
    private void restoreSelection(RegionLevel level) {
        BaseRegion slectedRegion = selectedRegions.get(level.ordinal());
        List<BaseRegion> regions = regionsByLevel.get(level);
        if (slectedRegion == null) {
            return;
        }

        String id = slectedRegion.getId();
        String name = slectedRegion.getRegionName();

        for (BaseRegion region : regions) {
            if (region.getId().equals(id) || id == null && region.getRegionName().equals(name)) {
                if (id == null) {
                    slectedRegion.setId(region.getId());
                }
                List<BaseRegion> subRegions = (List<BaseRegion>) region.getSubRegion();
                // A county whose towns are not loaded yet has them fetched without auto-submit,
                // since this only restores the display.
                if (subRegions == null) {
                    if (region instanceof County) {
                        loadTowns((County) region, false);
                    }
                    return;
                }
                regionsByLevel.get(RegionLevel.values()[level.ordinal() + 1]).addAll(subRegions);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.iv);
        // The map must exist before the view is built, because instantiateItem and
        // restoreSelection read from it.
        regionsByLevel = new HashMap<>();
        regionsByLevel.put(RegionLevel.PROVINCE, provinces);
        regionsByLevel.put(RegionLevel.CITY, cities);
        regionsByLevel.put(RegionLevel.COUNTY, counties);
        regionsByLevel.put(RegionLevel.DISTRICT, districts);

        AddressEntity.DataBean.Address serializable = (AddressEntity.DataBean.Address) getArguments().getSerializable("addr");
        // An address with an empty province is dropped, so the dialog starts with no choice rather
        // than with an unmatched placeholder.
        if (serializable != null && TextUtils.isEmpty(serializable.province)) {
            serializable = null;
        }
        if (serializable != null) {
            // Placeholders carry only the id and name from the address. Ids may be missing, which
            // restoreSelection covers by matching names in the loaded tree.
            selectedRegions.put(RegionLevel.PROVINCE.ordinal(), new Province(serializable.provinceId, serializable.province));
            selectedRegions.put(RegionLevel.CITY.ordinal(), new City(serializable.cityId, serializable.city));
            selectedRegions.put(RegionLevel.COUNTY.ordinal(), new County(serializable.area_id, serializable.area));
            selectedRegions.put(RegionLevel.DISTRICT.ordinal(), new District(serializable.townId, serializable.town));
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.d1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tap that reaches the root view closes the dialog.
        view.setOnClickListener(this::dismissOnClick);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {

            // Empty text marks a level not reached yet, so clicking that tab does nothing.
            // Otherwise the page and currentLevel switch together.
            private void selectTab(String newText, int position, View view) {
                if (TextUtils.isEmpty(newText)) {
                    return;
                }
                viewPager.setCurrentItem(position);
                currentLevel = RegionLevel.values()[position];
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                KindTitleView collegeNameView = new KindTitleView(context, R.layout.ba, index);
                BaseRegion selectRegion = selectedRegions.get(index);
                // A chosen level shows its region name, the current unchosen level shows the
                // prompt, and deeper levels stay blank.
                String text;
                if (selectRegion == null) {
                    if (currentLevel.ordinal() == index) {
                        text = "请选择";
                    } else {
                        text = "";
                    }
                } else {
                    text = selectRegion.getRegionName();
                }
                collegeNameView.getTextView().setText(text);
                collegeNameView.setUseBold(true);
                collegeNameView.setNormalSize(context.getResources().getDimension(R.dimen.qi));
                collegeNameView.setSelectedSize(context.getResources().getDimension(R.dimen.qu));
                collegeNameView.setNormalColor(0xFF9B9B9B);
                collegeNameView.setSelectedColor(0xFF2C2C2C);
                // The text is fixed when the title is built. onRegionClick calls
                // notifyDataSetChanged on the navigator, so titles are rebuilt with the new names.
                String finalText = text;
                collegeNameView.setOnClickListener(v -> selectTab(finalText, index, v));
                return collegeNameView;
            }

            @Override
            public int getCount() {
                return levelCount;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new MainIndicator(context);
            }
        };
        commonNavigator.setAdapter(adapter);
        indicator.setNavigator(commonNavigator);
        pagerAdapter = new MyPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps currentLevel matched to swipes, because onRegionClick records each click
                // at currentLevel.
                currentLevel = RegionLevel.values()[position];
            }
        });
        ViewPagerHelper.bind(indicator, viewPager);

        AddressContext.observeAddress(this, new Observer<List<Province>>() {
            @Override
            public void onChanged(List<Province> addr) {
                // The tree is filled once: later deliveries are ignored while provinces is
                // non-empty. Restoring runs level by level before the pages are refreshed, so each
                // page gets its filled list and its highlighted choice.
                if (provinces.isEmpty()) {
                    provinces.addAll(addr);
                    restoreSelection(RegionLevel.PROVINCE);
                    restoreSelection(RegionLevel.CITY);
                    restoreSelection(RegionLevel.COUNTY);
                    restoreSelection(RegionLevel.DISTRICT);

                    for (RegionLevel level : RegionLevel.values()) {
                        // updatePage skips pages that do not exist yet; those read their list from
                        // regionsByLevel when first created.
                        pagerAdapter.updatePage(regionsByLevel.get(level), null, level.ordinal());
                    }
                }
            }
        });
    }

    private class RegionAdapter extends RecyclerAdapter<BaseRegion> {

        public RegionAdapter(Context context) {
            super(context, R.layout.hu);
        }

        private void onRegionClick(BaseRegion region, View view) {
            // Fast repeat taps, as judged by NoFastClickUtils with 300, are dropped, so a double
            // tap cannot skip a level.
            if (NoFastClickUtils.isFastClickNoDelay(300)) {
                return;
            }
            LogUtil.d("CKKK " + currentLevel.name() + "  " + region);
            setSelectItem(region);
            selectedRegions.put(currentLevel.ordinal(), region);
            // Deeper choices no longer fit the new one and are nulled. Example: with all four
            // chosen and currentLevel CITY (1), keys 2 and 3 become null, so the county tab then
            // shows the prompt and the district tab is blank.
            int size = selectedRegions.size();
            for (int i = 0; i < size; i++) {
                int level = selectedRegions.keyAt(i);
                if (level > currentLevel.ordinal()) {
                    selectedRegions.setValueAt(i, null);
                }
            }

            notifyDataSetChanged();

            // A district is the last level, so choosing one finishes.
            boolean itemClickOver = currentLevel == RegionLevel.DISTRICT;
            if (itemClickOver) {
                submitResult();
                return;
            }

            int nextLevel = currentLevel.ordinal() + 1;
            currentLevel = RegionLevel.values()[nextLevel];
            // Rebuilds the tab titles so the new name and the next level's prompt appear.
            indicator.getNavigator().notifyDataSetChanged();
            List<BaseRegion> subRegion2 = (List<BaseRegion>) region.getSubRegion();
            // Without sub-regions above county level, the address ends here; for example, a
            // province with no cities submits at once. For a county, the towns are fetched with
            // autoCommit, and an empty district page is shown until the reply arrives.
            if (APPUtils.isListEmpty(subRegion2)) {

                if (currentLevel != RegionLevel.DISTRICT) {
                    submitResult();
                    return;
                }
                loadTowns((County) region, true);

            }

            // The page gets its own copy of the list rather than the region's list.
            ArrayList<BaseRegion> subRegions = subRegion2 == null ? new ArrayList<>() : new ArrayList<>(subRegion2);
            pagerAdapter.updatePage(subRegions, region, nextLevel);
            viewPager.setCurrentItem(Math.min(levelCount, nextLevel));
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseRegion item) {
            helper.setText(R.id.a6g, item.getRegionName());
            helper.setActivated(R.id.a6g, item.isSelected());
            helper.setOnItemClickListener(view -> {
                onRegionClick(item, view);
            });
        }
    }

    private class MyPagerAdapter extends PagerAdapter {

        /**
         * One RecyclerView per page position. Each is created once and kept after destroyItem, so
         * a page keeps its adapter data while it is out of range.
         */
        SparseArray<RecyclerView> pageViews = new SparseArray<>();

        /**
         * Replaces a page's list and highlights the stored choice for that level, matching by id,
         * or by name when the stored id is null. Flags are cleared first, and pages not created
         * yet are left to read regionsByLevel later.
         */
        void updatePage(List<? extends BaseRegion> items, BaseRegion continent, int position) {
            clearSelection(items);
            RecyclerView countriesView = pageViews.get(position);
            if (countriesView == null) {
                return;
            }

            BaseRegion selecedBaseRegion = selectedRegions.get(position);
            String id = selecedBaseRegion != null ? selecedBaseRegion.getId() : null;
            String name = selecedBaseRegion != null ? selecedBaseRegion.getRegionName() : null;
            RegionAdapter countryAdapter = (RegionAdapter) countriesView.getAdapter();
            countryAdapter.setNewData((List<BaseRegion>) items);
            for (BaseRegion region : countryAdapter.getData()) {
                if (region.getId().equals(id) || id == null && region.getRegionName().equals(name)) {
                    countryAdapter.setSelectItem(region);
                }
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page's key object is the RecyclerView itself.
            return view == o;
        }

        @Override
        public int getCount() {
            return levelCount;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A cached page is reattached unchanged; only a first creation reads regionsByLevel.
            RecyclerView countriesView = pageViews.get(position);
            if (countriesView == null) {
                Context context = container.getContext();
                countriesView = new RecyclerView(context);
                countriesView.setLayoutManager(new LinearLayoutManager(context));
                countriesView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                RegionAdapter countryAdapter = new RegionAdapter(context);
                countryAdapter.addData(regionsByLevel.get(RegionLevel.values()[position]));
                BaseRegion selectedBaseRegion = selectedRegions.get(position);
                // Here the stored choice is matched by name only, and the loop stops at the first
                // equal name.
                for (BaseRegion region : countryAdapter.getData()) {
                    if (selectedBaseRegion == null) {
                        break;
                    }
                    String name = selectedBaseRegion.getRegionName();
                    if (region.getRegionName().equals(name)) {
                        countryAdapter.setSelectItem(region);
                        break;
                    }
                }
                countriesView.setAdapter(countryAdapter);
                pageViews.put(position, countriesView);
            }
            container.addView(countriesView);
            return countriesView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is detached but stays in pageViews for reuse.
            container.removeView((View) object);
        }
    }

    private void dismissOnClick(View v) {
        dismiss();
    }


}
