/*
 * Lets the user pick one avatar URL from a list and submit it to the server as the account's new
 * avatar. newInstance keeps the list only in a field, with an empty arguments bundle, so a
 * recreated instance has no list and onViewCreated closes it at once. onViewCreated builds a
 * horizontal adapter over the list, then selectCurrentAvatar marks the starting choice before the
 * confirm button is wired. submitAvatarChange sends no request when nothing changed, blocks repeat
 * taps through submitLock, and on success updates the local account and broadcasts
 * EVENT_ACCOUNT_FLUSH.
 */
package com.talrera.module.myinfo

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrera.bean.PersonaAvatarInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.voicebroadcast.databinding.DialogPersonAvatarBinding
import com.ruibin.szqq.R
import de.greenrobot.event.EventBus
import java.util.concurrent.locks.ReentrantLock

class PersonAvatarDialog : CompatDialogK<DialogPersonAvatarBinding>() {
    /**
     * Holds the caller's own objects, so the isSelected changes made here also show in the
     * caller's list.
     */
    private lateinit var list: List<PersonaAvatarInfo>

    private lateinit var adapter: RecyclerAdapter<PersonaAvatarInfo>

    /**
     * Held from the moment a request is sent until its callback runs. While it is held, extra
     * confirm taps return without sending anything.
     */
    private val submitLock = ReentrantLock()

    companion object {

        fun newInstance(list: List<PersonaAvatarInfo>): PersonAvatarDialog {
            val args = Bundle()
            val dialog = PersonAvatarDialog()
            dialog.arguments = args
            dialog.list = list
            return dialog
        }
    }

    private fun submitAvatarChange() {
        val curAvatar = Account.curAvatar()

        // Choosing the avatar already in use closes the dialog without a network call.
        if (curAvatar == adapter.selectItem.imgUrl) {
            dismissAllowingStateLoss()
            return
        }

        // Checked before lock() so that a second tap returns at once instead of waiting for the
        // lock.
        if (submitLock.isLocked) {
            return
        }

        submitLock.lock()
        api?.changeAvatarOrNick("avatar", adapter.selectItem.imgUrl)?.enqueue(object : Tcallback<BaseEntity<String?>?>() {
            override fun onCallback(entity: BaseEntity<String?>?, i: Int) {
                // The account, toast and event change only when the callback's integer argument is
                // positive. The unlock and dismiss below run in every case, so a failed request
                // also closes the dialog.
                if (i > 0) {
                    ToastUtil.show("更换头像成功")
                    App.myAccount.data.avatar = adapter.selectItem.imgUrl
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ACCOUNT_FLUSH))
                }
                submitLock.unlock()
                dismissAllowingStateLoss()
            }
        }.acceptNullData(true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against a dialog that was not created through newInstance, such as one the system
        // restores, which would otherwise crash on the lateinit list.
        if (!::list.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val binding = viewBinding ?: return

        binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = object : RecyclerAdapter<PersonaAvatarInfo>(context, R.layout.hg, list) {
            override fun convert(helper: BaseViewHolder, item: PersonaAvatarInfo) {
                helper.setImageUrlQuick(R.id.h6, item.imgUrl)
                helper.setVisibleNotGone(R.id.q1, item.isSelected)
                helper.setOnItemClickListener {
                    // Tapping the row that is already selected does nothing. Any other row becomes
                    // the selection, and notifyDataSetChanged rebinds every row so that each row's
                    // visibility, which follows isSelected, is read again.
                    if (item.isSelected) {
                        return@setOnItemClickListener
                    }
                    setSelectItem(item)
                    notifyDataSetChanged()
                }
            }
        }
        binding.rvList.adapter = adapter

        val space = resources.getDimensionPixelSize(R.dimen.yp)
        val divider = LinearDivider(space, 0)
        binding.rvList.addItemDecoration(divider)

        // Must run after the adapter is assigned, because it writes adapter.selectItem.
        selectCurrentAvatar()
        binding.tvSure.setOnClickListener {
            submitAvatarChange()
        }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Clears isSelected on every item whose URL differs from the account's avatar and selects the
     * one that matches.
     */
    private fun selectCurrentAvatar() {
        var isFind = false
        list.forEach {
            when {
                Account.curAvatar() == it.imgUrl -> {
                    adapter.selectItem = it
                    isFind = true
                }

                else -> {
                    it.isSelected = false
                }
            }
        }
        // Example: if the current avatar is in none of three entries, index 0 becomes the
        // selection.
        if (!isFind) adapter.setSelectItem(0)
    }
}
