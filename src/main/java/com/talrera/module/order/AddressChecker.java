/*
 * Checks an Address against the region tree and the town list of its county, and reports the
 * result as an AddressValidate event on the default EventBus. run asks AddressContext to prepare
 * the region data and to observe it for the activity. When the province list arrives, checkTown
 * resolves the county id by name and then requests that county's towns through the activity's API.
 * Subscribers, not callers, receive the outcome.
 */
package com.talrera.module.order;

import android.text.TextUtils;

import com.talrera.bean.TownEntity;
import com.talrera.bean.address.Address;
import com.talrera.bean.address.City;
import com.talrera.bean.address.County;
import com.talrera.bean.address.Province;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.AddressContext;
import com.talrera.util.APPUtils;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;

public class AddressChecker implements Runnable {

    private final Address address;
    private BaseActivity activity;

    public AddressChecker(BaseActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void run() {
        AddressContext.prepareAddress();
        AddressContext.observeAddress(activity, this::checkTown);
    }

    /**
     * A null or empty list returns without posting anything, so subscribers get no event in that
     * case.
     */
    private void checkTown(List<Province> provinces) {

        if (APPUtils.isListEmpty(provinces)) {
            return;
        }

        String province = address.province;
        String city = address.city;
        String area = address.area;
        String town = address.town;

        // 只查找第一个同名的省和市
        String areaId = null;
        // Names are matched exactly, and the search stops at the first matching province and the
        // first matching city inside it. If the county is not under those, areaId stays null even
        // when a later duplicate would match. Example: province A, city B, area C gives the id of
        // county C found under the first A and the first B.
        Label:
        for (Province pr : provinces) {
            if (!pr.getRegionName().equals(province)) {
                continue;
            }
            for (City c : pr.getCityList()) {
                if (!c.getRegionName().equals(city)) {
                    continue;
                }
                for (County co : c.getAreaDtoList()) {
                    if (!co.getRegionName().equals(area)) {
                        continue;
                    }
                    areaId = co.getId();
                    break Label;
                }
                break Label;
            }
            break;
        }

        if (TextUtils.isEmpty(areaId)) {
            EventBus.getDefault().post(new AddressValidate(false));
            return;
        }

        // 获取三级地区id后，再查询其下的乡镇列表
        activity.getApi().reqTownList(areaId).enqueue(new Tcallback<BaseEntity<TownEntity>>() {
            @Override
            public void onCallback(BaseEntity<TownEntity> entity, int code) {

                // A non-positive code counts as valid, so a failed lookup never rejects the
                // address. With a positive code, a county with no towns passes; otherwise a town
                // must be filled in.
                if (code > 0) {
                    // address.town is not compared against the returned list, only checked for being set.
                    boolean validate = entity.data.list.isEmpty() || !TextUtils.isEmpty(town);
                    EventBus.getDefault().post(new AddressValidate(validate));
                } else {
                    EventBus.getDefault().post(new AddressValidate(true));
                }
            }
        });
    }

    public static class AddressValidate {
        private final boolean validate;

        public AddressValidate(boolean validate) {
            this.validate = validate;
        }

        public boolean isValidate() {
            return validate;
        }
    }

}
