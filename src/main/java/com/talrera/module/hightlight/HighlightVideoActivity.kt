/*
 * Shows highlight videos in a ViewPager2, one HighlightVideoFragment per item, and works in one of
 * two modes picked by the "id" intent extra. With a room id it asks DollService for pages of items
 * and fetches the next page as the user swipes forward. Without one it shows the list passed in
 * the intent, starts at the given index, and lets the user share or download the current video.
 * The items list is shared by the page callback, the network callback, the inner adapter and the
 * share and download handlers, which all index it by vp.currentItem. Each change to the list is
 * followed by notifyDataSetChanged.
 */
package com.talrera.module.hightlight

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lihang.R
import com.talrera.bean.HighlightEntity
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.showToast
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.ShareDialog
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.FileUtil
import com.talrera.util.LogUtil
import com.talrera.util.WebShareParam
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.AcHighlightBinding
import java.io.File
import kotlin.jvm.JvmStatic

class HighlightVideoActivity : BaseKotlinActivity<AcHighlightBinding>() {

    /**
     * An empty value selects the passed-list mode. It is set in initData before any request reads
     * it.
     */
    private var roomId: String = ""
    /**
     * The adapter's backing list. Page 1 replaces its contents, and later pages append to it.
     */
    var items = ArrayList<HighlightEntity.HighlightItem>()
    /**
     * Comes from the server's "more" flag in room mode. It is forced to false in list mode, so the
     * page callback never asks for more pages.
     */
    var hasMore: Boolean = true
    /**
     * The page number starts at 1. The page callback raises it before each follow-up request.
     */
    var page: Int = 1
    private val pageSize: Int = 20

    /**
     * Lazy, so the adapter is built on first use in initData, after the activity exists.
     */
    private val adapterLazy = lazy { MyVideoPagerAdapter(this) }

    val pagerAdapter get() = adapterLazy.value

    private val callbackLazy = lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This is half the current item count. With 20 items pagerNum is 10, so selecting
                // position 10 raises page to 2 and fetches it. Position 0 never triggers a load.
                val pagerNum = pagerAdapter.itemCount / 2
                if (hasMore && position != 0 && position % pagerNum == 0) {
                    page++
                    viewBinding?.run { loadHighlights(this) }
                }
                // The toast appears when the selected item is the last one and there is more than
                // one item.
                if (pagerAdapter.itemCount > 1 && pagerAdapter.itemCount - 1 == viewBinding?.vp?.currentItem) {
                    showToast(text = "已加载完全部视频")
                }
            }
        }
    }

    private val pageCallback get() = callbackLazy.value

    override fun initData() {
        super.initData()

        viewBinding?.run {

            // A missing extra becomes "", which falls through to the passed-list mode below.
            roomId = intent.getStringExtra("id") ?: ""
            tvTitle.text = if (roomId.isEmpty()) {
                "我的高光时刻"
            } else {
                "高光时刻视频"
            }

            // The callback is registered before the adapter is set, so it also sees selections
            // made by later scrolls.
            vp.registerOnPageChangeCallback(pageCallback)
            vp.adapter = pagerAdapter

            if (roomId.isNotEmpty()) {
                showView(tvMyHighlight)

                hideView(llIcon)
                loadHighlights(this)

                tvMyHighlight.setOnClickListener(::onMyHighlightClick)
            } else {
                // The passed list replaces items as a whole. The adapter is then notified, because
                // it reads items directly.
                val data = intent.getSerializableExtra("data") as ArrayList<HighlightEntity.HighlightItem>
                items = data
                val source: Int = intent.getIntExtra("source", 0)
                hasMore = false
                showView(llIcon)
                hideView(tvMyHighlight)
                pagerAdapter.notifyDataSetChanged()
                // The 500 ms delay lets the pager lay out its pages before jumping to the start
                // index. The jump uses no animation.
                vp.postDelayed({ scrollToItem(this, source) }, 500)
                ivShare.setOnClickListener { onShareClick(this) }
                ivDownload.setOnClickListener { onDownloadClick(this) }
            }
        }
    }

    private fun onMyHighlightClick(view: View) {
        MyHighlightListActivity.start(this)
    }

    private fun onShareClick(binding: AcHighlightBinding) {
        // isExpired shows its own toast, so an expired item just stops the share here.
        if (isExpired(items[binding.vp.currentItem].endTime)) return
        shareVideo()
    }

    private fun onDownloadClick(binding: AcHighlightBinding) {
        if (isExpired(items[binding.vp.currentItem].endTime)) return
        val videoUrl = items[binding.vp.currentItem].videoUrl
        confirmSaveVideo(videoUrl)
    }

    private fun scrollToItem(binding: AcHighlightBinding, source: Int) {
        binding.vp.setCurrentItem(source, false)
    }

    /**
     * The share dialog opens only after the cover loads. failed() does nothing, so the dialog
     * never opens when the cover can't be loaded.
     */
    private fun shareVideo() {
        ImageUtil.loadOnly(
            this,
            items[viewBinding!!.vp.currentItem].cover,
            object : ImageUtil.DownOnlyListener {
                override fun success(bitmap: Bitmap?) {
                    val param = WebShareParam()
                    val list = arrayListOf("weixin", "weixin_friend")
                    param.setSharelist(list)
                    param.setTitle("快来看我的抓娃娃高光视频！")
                    param.setContent("#666##高端操作##抓娃娃so easy#")
                    param.videoUrl = items[viewBinding!!.vp.currentItem].videoUrl
                    ShareDialog.newInstance(this@HighlightVideoActivity, param).setCustomIcon(bitmap)
                        .showAllowingLoss(supportFragmentManager, null)
                }

                override fun failed() {}
            })
    }

    /**
     * endTime is compared in seconds. With endTime 1000 and a current time of 1001 s the item is
     * expired, but at exactly 1000 s it is not.
     */
    private fun isExpired(endTime: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis() / 1000
        val isExpired = currentTimeMillis > endTime
        if (isExpired) showToast(text = "视频已失效")
        return isExpired
    }

    fun loadHighlights(binding: AcHighlightBinding) {
        App.retrofit.create(DollService::class.java).reqRoomHighlight(roomId, page, pageSize)
            .enqueue(object : Tcallback<BaseEntity<HighlightEntity>>() {
                override fun onCallback(result: BaseEntity<HighlightEntity>, responseCode: Int) {
                    // Only a positive response code is handled. Otherwise the list and the views
                    // stay as they were.
                    if (responseCode > 0) {
                        val data = result.data
                        val list = data.list
                        hasMore = data.more
                        // On the first page an empty result shows the empty view and hides the
                        // pager. A non-empty result replaces items, and a single item also hides
                        // the down arrow.
                        if (page == 1) {
                            if (list.isNullOrEmpty()) {
                                binding.run {
                                    showView(llEmpty)
                                    hideView(vp, ivDownArrow)
                                }
                            } else {
                                binding.run {
                                    hideView(llEmpty)
                                    showView(vp)
                                    if (list.size == 1) {
                                        hideView(ivDownArrow)
                                    }
                                }
                                items.clear()
                                items.addAll(list)
                                pagerAdapter.notifyDataSetChanged()
                            }
                        } else {
                            // Later pages are appended without an empty check, and the pager keeps
                            // its position.
                            items.addAll(result.data.list)
                            pagerAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    /**
     * The flow runs in order: the confirmation dialog, then the storage permission, then the
     * download.
     */
    fun confirmSaveVideo(path: String) {
        APPUtils.showShareTipsDialog(1, this) {
            requestStoragePermission(path)
        }
    }

    private fun requestStoragePermission(path: String) {
        XXPermissions.with(this)
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                // The download starts on any grant callback, whatever the all flag says.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    downloadVideo(path)
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    ToastUtil.show(String.format("获取不到存储权限,请到设置-应用程序-%s-权限开启相册/照片权限", App.mContext.getString(R.string.app_name)))
                }
            })
    }

    fun downloadVideo(path: String) {
        val callback = object : HttpDownloadAdapter() {
            override fun onDownloadSuccess(await: File?) {
                super.onDownloadSuccess(await)
                showToast(text = "保存成功")
                // After saving, the file is handed to FileUtil.updateMovieAlbum.
                FileUtil.updateMovieAlbum(this@HighlightVideoActivity, await)
            }

            override fun onDownloadProgressChange(file: File?, progress: Int) {
                super.onDownloadProgressChange(file, progress)
                LogUtil.dx("下载中：$progress")
            }
        }
        // The file name comes from the current time in milliseconds, so repeated saves get
        // distinct names.
        ComposeManager.download(this, path, "${System.currentTimeMillis()}.mp4", callback)
    }

    /**
     * Fragments are cached by position, so createFragment returns the same instance for a position
     * it has seen before. The item is read from items only the first time a position is created.
     */
    inner class MyVideoPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        val fragments = SparseArray<Fragment>()
        override fun createFragment(position: Int): Fragment {
            var fragment = fragments[position]
            if (fragment == null) {
                val item = items[position]
                fragment = HighlightVideoFragment.newInstance(item)
                fragments.put(position, fragment)
            }
            return fragment
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * There is one entry point for each mode.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, machineId: String) {
            val intent = Intent(context, HighlightVideoActivity::class.java)
            // Setting "id" puts the activity in room mode.
            intent.putExtra("id", machineId)
            context.startActivity(intent)
        }


        @JvmStatic
        fun start(context: Context, data: ArrayList<HighlightEntity.HighlightItem>, source: Int) {
            val intent = Intent(context, HighlightVideoActivity::class.java)
            // No "id" extra is sent, so the activity uses the passed list and opens it at source.
            intent.putExtra("source", source)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }
}
