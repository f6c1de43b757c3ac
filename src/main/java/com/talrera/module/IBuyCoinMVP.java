/*
 * Only the view side is defined: it receives the list of PurchaseEntity items to show.
 */
package com.talrera.module;

import com.talrera.bean.other.PurchaseEntity;

import java.util.List;

/** Contract of the coin purchase lists: the view shows the purchasable items. */
public interface IBuyCoinMVP {

    interface View {
        void showPurcharseItem(List<PurchaseEntity> items);
    }
}
