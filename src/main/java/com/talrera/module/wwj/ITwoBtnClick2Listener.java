/*
 * Two click callbacks, each of which receives the dialog's mode and the dialog itself.
 */
package com.talrera.module.wwj;

import androidx.fragment.app.DialogFragment;

/** The two buttons of a game dialog; type tells the dialog's mode. */
public interface ITwoBtnClick2Listener {
    void onClickLeftBtn(int type, DialogFragment dialog);

    void onClickRightBtn(int type, DialogFragment dialog);
}
