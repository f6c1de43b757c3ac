/*
 * Callback for a two-button dialog: each click reports the dialog id and the Dialog, one method
 * per button.
 */
package com.talrera.module.wwj;

import android.app.Dialog;

public interface ITwoBtnClickListener {
    void onClickLeftBtn(int dialogId, Dialog dialog);

    void onCLickRightBtn(int dialogId, Dialog dialog);
}
