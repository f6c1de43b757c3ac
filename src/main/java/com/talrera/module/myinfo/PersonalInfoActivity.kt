/*
 * Shows the signed-in account's avatar, nickname and id, and opens PersonAvatarDialog to change
 * the avatar. initData fills the views and then starts loadAvatarList, which fills avatars from
 * the server. The avatar click handler passes that same list to the dialog. When the dialog posts
 * EVENT_ACCOUNT_FLUSH, onEventMainThread reloads the avatar image.
 */
package com.talrera.module.myinfo

import android.content.Context
import android.content.Intent
import com.talrera.bean.PersonaAvatarEntity
import com.talrera.bean.PersonaAvatarInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.AcPersonalBinding

class PersonalInfoActivity : BaseKotlinActivity<AcPersonalBinding>() {

    /**
     * Filled only by loadAvatarList. The same instance is handed to the dialog, not a copy.
     */
    private val avatars = arrayListOf<PersonaAvatarInfo>()

    override fun initData() {
        super.initData()
        val binding = viewBinding ?: return
        ImageUtil.loadImg(binding.civAvatar, Account.curAvatar())
        binding.tvNick.text = Account.curNick()
        binding.tvId.text = Account.curUid()

        binding.tvAvatar.setOnClickListener {
            // The list is empty before the first response arrives, after a failed first request,
            // or when the server sends no icons.
            if (avatars.isEmpty()) {
                ToastUtil.show("暂无头像可修改!")
                return@setOnClickListener
            }
            PersonAvatarDialog.newInstance(avatars).showAllowingLoss(supportFragmentManager, null)
        }

        loadAvatarList()
    }

    override fun onEventMainThread(msgEvent: MsgEvent) {
        if (msgEvent.what == MyConstants.EVENT_ACCOUNT_FLUSH) {
            // Only the avatar image is refreshed here. The nickname and id keep their values from
            // initData.
            ImageUtil.loadImg(viewBinding?.civAvatar, Account.curAvatar())
        }
    }

    private fun loadAvatarList() {
        api.reqAvatarList().enqueue(object : Tcallback<BaseEntity<PersonaAvatarEntity?>?>() {
            override fun onCallback(entity: BaseEntity<PersonaAvatarEntity?>?, i: Int) {
                // The list is cleared only on success, so a failed reload keeps the old entries. A
                // success with null data leaves the list empty.
                if (i > 0) {
                    avatars.clear()
                    entity?.data?.apply {
                        // Each URL becomes a new PersonaAvatarInfo with only imgUrl set. For
                        // example, two URLs produce two entries.
                        avatars += userIconList.map { imgurl ->
                            PersonaAvatarInfo().apply {
                                imgUrl = imgurl
                            }
                        }
                    }
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalInfoActivity::class.java))
        }
    }
}
