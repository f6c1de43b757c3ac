/*
 * Shows the signed-in user's profile page. initData fills the avatar, nick, id and a masked phone
 * from App.myAccount and Account, and wires every tappable view to the single onClick. It then
 * picks one of two layouts according to APPUtils.checkIsBusiness. In business mode it also shows
 * ivDefaultBanner and requests banner items from DollService, which fill bannerViewPager through
 * MyinfoBannerAdapter. Registering with EventBus in initData pairs with unregistering in
 * onDestroy, and between the two onEventMainThread refreshes the phone and avatar when account
 * events arrive.
 */
package com.talrera.module.myinfo

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.talrera.bean.MyInfoBanner
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.common.MessageDialog
import com.talrera.module.main.KefuWeb
import com.talrera.module.main.PhoneLoginActivity
import com.talrera.module.order.OrderActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FrNewMyinfoBinding
import com.ruibin.szqq.R
import com.dorsavik.minisdk.MiniManager
import com.dorsavik.minisdk.MiniUtils
import de.greenrobot.event.EventBus

class MyInfoFragment : BaseKotlinFragment<FrNewMyinfoBinding>(), View.OnClickListener {
    override fun initData() {
        // Events are received only after initData has run; onDestroy undoes this, so the two calls
        // must stay paired or the bus keeps a reference to this fragment.
        EventBus.getDefault().register(this)

        // viewBinding is nullable, so every view update here and in the network callback is
        // skipped once the binding is gone.
        viewBinding?.apply {
            ImageUtil.loadImg(civAvatar, App.myAccount.data.avatar)
            tvName.text = App.myAccount.data.nick
            tvId.text = App.myAccount.data.userId
            // Masks the middle four digits of an eleven-digit run, e.g. 13812345678 becomes
            // 138****5678; a shorter number does not match and is shown unchanged.
            // onEventMainThread repeats this exact logic, so both copies must change together.
            tvPhone.text = if (Account.curPhone().isNullOrEmpty()) "未绑定"
            else Account.curPhone().replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")

            // The label uses the same empty check as the phone text, and onClick uses that check
            // again to choose the mode passed to PhoneLoginActivity.
            tvBindTip.text = if (Account.curPhone().isNullOrEmpty()) "绑定手机号" else "修改手机号"

            // Each of these views is matched by reference in onClick; a view wired here without a
            // branch there is only disabled for two seconds when tapped.
            tvFahuo.setOnClickListener(this@MyInfoFragment)
            tvShouhuo.setOnClickListener(this@MyInfoFragment)
            tvWancheng.setOnClickListener(this@MyInfoFragment)
            svAddress.setOnClickListener(this@MyInfoFragment)
            ivDefaultBanner.setOnClickListener(this@MyInfoFragment)
            svBindPhone.setOnClickListener(this@MyInfoFragment)
            svKefu.setOnClickListener(this@MyInfoFragment)
            svSetting.setOnClickListener(this@MyInfoFragment)
            viewOrder2.setOnClickListener(this@MyInfoFragment)
            viewEdit.setOnClickListener(this@MyInfoFragment)

            // Business mode swaps the order icon and starts the banner request; ivDefaultBanner is
            // shown at once, while the pager keeps its layout visibility until the response
            // arrives.
            if (APPUtils.checkIsBusiness()) {
                ivOrderIconTip.setImageResource(R.drawable.qn)
                loadBanner()
                show(ivDefaultBanner)
            } else {
                ivOrderIconTip.setImageResource(R.drawable.qm)
                // Outside business mode all three banner views are hidden and no request is made.
                hide(ivDefaultBanner, bannerViewPager, bannerIndicator)
            }
        }
    }

    /**
     * The request runs asynchronously with argument 0, so its callback can run after initData has
     * returned and must re-check viewBinding before touching views.
     */
    private fun loadBanner() {
        App.retrofit.create(DollService::class.java).reqMyBanner(0)
            .enqueue(object : Tcallback<BaseEntity<MyInfoBanner>>(this) {
                override fun onCallback(entity: BaseEntity<MyInfoBanner>?, code: Int) {
                    // A code of zero or less returns without hiding anything, so the banner views
                    // keep whatever visibility they already had.
                    if (code <= 0) return
                    viewBinding?.apply {
                        entity?.data?.list.let {
                            // A null or empty list takes the else branch and hides both the pager
                            // and the indicator.
                            if (it != null && it.size > 0) {
                                show(bannerViewPager, bannerIndicator)
                                bannerViewPager.setAdapter(
                                    MyinfoBannerAdapter(
                                        requireContext(),
                                        R.layout.bc
                                    )
                                )
                                bannerIndicator.setIndicatorDrawable(
                                    R.drawable.ek,
                                    R.drawable.el
                                )
                                // Four sizes are converted from dimension resources, and the gap
                                // is set the same way on the next line.
                                bannerIndicator.setIndicatorSize(
                                    App.dip2pxDimen(R.dimen.zf),
                                    App.dip2pxDimen(R.dimen.yb),
                                    App.dip2pxDimen(R.dimen.qi),
                                    App.dip2pxDimen(R.dimen.yb)
                                )
                                bannerIndicator.setIndicatorGap(App.dip2pxDimen(R.dimen.xw))

                                // Forwards the pager's scroll offsets and selected page to
                                // bannerIndicator, so its marks follow both swipes and auto-play.
                                bannerViewPager.registerOnPageChangeCallback(object :
                                    ViewPager2.OnPageChangeCallback() {
                                    override fun onPageScrolled(
                                        position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int
                                    ) {
                                        super.onPageScrolled(
                                            position,
                                            positionOffset,
                                            positionOffsetPixels
                                        )
                                        bannerIndicator.onPageScrolled(
                                            position,
                                            positionOffset,
                                            positionOffsetPixels
                                        )
                                    }

                                    override fun onPageSelected(position: Int) {
                                        super.onPageSelected(position)
                                        bannerIndicator.onPageSelected(position)
                                    }
                                })
                                // With a single banner the indicator is hidden; with two or more,
                                // bannerIndicator is attached to the pager.
                                if (it.size <= 1) {
                                    bannerViewPager.setIndicatorVisibility(View.GONE)
                                } else {
                                    bannerViewPager.setIndicatorView(bannerIndicator)
                                }
                                // The list reaches the pager only after the adapter and indicator
                                // are configured, and auto-play is turned on last.
                                bannerViewPager.create(it)
                                bannerViewPager.setAutoPlay(true)
                            } else {
                                hide(bannerViewPager, bannerIndicator)
                            }
                        }
                    }
                }
            })
    }

    override fun onClick(v: View?) {
        // 防止重复点击，2 秒后恢复
        v?.isEnabled = false
        v?.postDelayed({ v.isEnabled = true }, 2000)
        // Each branch compares the clicked view by reference against a binding view, so at most
        // one branch runs per tap.
        viewBinding?.apply {
            if (v == viewEdit) {
                PersonalInfoActivity.start(requireContext())
            } else if (v == viewOrder2) {
                // Order entries split two ways: business mode opens a dollOrderList deep link with
                // a params value, and otherwise OrderActivity starts at an index.
                if (APPUtils.checkIsBusiness()) {
                    APPUtils.dealUrl(context, "app://dollOrderList?params=0")
                } else {
                    OrderActivity.start(requireContext(), 0)
                }
            } else if (v == tvFahuo) {
                if (APPUtils.checkIsBusiness()) {
                    APPUtils.dealUrl(context, "app://dollOrderList?params=1")
                } else {
                    OrderActivity.start(requireContext(), 1)
                }
            } else if (v == tvShouhuo) {
                if (APPUtils.checkIsBusiness()) {
                    APPUtils.dealUrl(
                        context,
                        "app://dollOrderList?params=2"
                    )
                } else {
                    OrderActivity.start(requireContext(), 2)
                }
            } else if (v == tvWancheng) {
                // This entry sends params=4 on the deep link but index 3 to OrderActivity, so the
                // two numbering schemes differ here.
                if (APPUtils.checkIsBusiness()) {
                    APPUtils.dealUrl(
                        context,
                        "app://dollOrderList?params=4"
                    )
                } else {
                    OrderActivity.start(requireContext(), 3)
                }
            } else if (v == svAddress) {
                APPUtils.dealUrl(context, "app://addrList")
            } else if (v == ivDefaultBanner) {  // 小程序加载完成后打开
                MiniUtils.checkMiniLoad { isLoad ->
                    if (isLoad) {
                        MiniManager.getInstance().openUni()
                    } else {
                        ToastUtil.show(getString(R.string.oz))
                    }
                }
            } else if (v == svBindPhone) {
                // Passes 2 when no phone is bound and 3 when one is, the same split that set
                // tvBindTip's label.
                PhoneLoginActivity.start(
                    requireContext(),
                    if (Account.curPhone().isNullOrEmpty()) {
                        2
                    } else 3
                )
            } else if (v == svSetting) {
                ASettingsActivity.start(requireContext())
            } else if (v == svKefu) {
                // The customerService switch in the account data chooses between the web chat and
                // an email dialog.
                if (App.myAccount.data.switchData.customerService) {
                    // The cast requires the host activity to be a BaseActivity; any other host
                    // throws ClassCastException.
                    KefuWeb.newInstance(activity as BaseActivity<*, *>?).launchKefu(null)
                } else {
                    val email = "support@service.example"
                    // The dialog shows the address, and its listener copies that address to the
                    // clipboard and confirms with a toast.
                    MessageDialog.newCleanIns().setTitle("联系客服")
                        .setMsg("客服邮箱：$email")
                        .setButton("关闭", "复制邮箱")
                        .setOnClickListener { v1 ->
                            APPUtils.copyToClipboard(
                                context,
                                email
                            )
                            ToastUtil.show("复制成功")
                        }.showAllowingLoss(childFragmentManager, null)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens in onDestroy rather than with the view, so events can arrive while
        // viewBinding is null; the phone branch guards against this with viewBinding?.apply.
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus selects this method by its name and calls it on the main thread, so views can be
     * touched directly; any what code other than the two below is ignored.
     */
    fun onEventMainThread(msgEvent: MsgEvent) {
        // 2062：手机号变更，2061：头像变更
        if (msgEvent.what == MyConstants.EVENT_BIND_PHONE) {
            viewBinding?.apply {
                // Recomputes the same masking and label as initData from Account after a bind
                // event.
                tvPhone.text = if (Account.curPhone().isNullOrEmpty()) "未绑定"
                else Account.curPhone().replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")

                tvBindTip.text =
                    if (Account.curPhone().isNullOrEmpty()) "绑定手机号" else "修改手机号"
            }
        } else if (msgEvent.what == MyConstants.EVENT_ACCOUNT_FLUSH) {
            // Reloads only the avatar; the name and id are not refreshed by this event.
            ImageUtil.loadImg(viewBinding?.civAvatar, App.myAccount.data.avatar)
        }
    }
}
