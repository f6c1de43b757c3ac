/*
 * Lets the user pick an installed map app and opens it on the location held by a HisLocationBean.
 * newInstance stores the bean in the arguments, and onCreate reads it back. onViewCreated prunes
 * maps to the apps found on the device and lists the rest in a RecyclerView. Tapping a row matches
 * its label and calls toBaidu, toGaodeNavi or toTencent, each of which fires a VIEW intent whose
 * scheme URI is built from lat, lon and destination. If none is installed, a toast is shown and
 * the dialog closes.
 */
package com.talrera.module.common

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import com.talrera.voicebroadcast.databinding.DialogMapChoiceBinding
import com.ruibin.szqq.R
import java.io.Serializable

class MapChoiceDialog : ExposedDialogFragment() {

    lateinit var inflate: DialogMapChoiceBinding
    lateinit var bean: HisLocationBean

    lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>

    /**
     * Each label must be a key of mapKV to be pruned, and must match a label tested in the click
     * listener to open anything.
     */
    val maps = arrayListOf("高德地图", "百度地图", "腾讯地图")
    val mapKV = mutableMapOf(
        "高德地图" to "com.autonavi.minimap",
        "百度地图" to "com.baidu.BaiduMap",
        "腾讯地图" to "com.tencent.map"
    )

    /**
     * Returns true only when getPackageInfo finds packageName; its not-found exception, like any
     * other, falls into the catch and yields false.
     */
    fun isAvilible(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        return try {
            val pis = packageManager.getInstalledPackages(0)

            val packages = mutableListOf<String>()
            for (index in pis.indices) {
                packages.add("#---#" + pis[index].splitNames)
                packages.add(pis[index].packageName)
            }
            LogUtil.dx("选择地图弹窗：" + packages)
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) {
            false
        }
    }

    companion object {

        /**
         * Keeping the bean in the arguments under "bean" lets onCreate read it again after the
         * fragment is recreated.
         */
        fun newInstance(bean: HisLocationBean): MapChoiceDialog {
            val args = Bundle()
            val fragment = MapChoiceDialog()
            args.putSerializable("bean", bean)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.hf)

        // Requires arguments from newInstance that hold a HisLocationBean under "bean".
        bean = arguments?.getSerializable("bean") as HisLocationBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inflate = DialogMapChoiceBinding.inflate(LayoutInflater.from(context));
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = this@MapChoiceDialog.context

        // drop the map apps that are not installed
        if (context != null) {
            // The loop walks mapKV while removing from maps, a different collection; with only the
            // second package installed, maps ends holding just that label.
            for ((key, value) in mapKV) {
                if (!isAvilible(context, value)) maps.remove(key)
            }
        }

        // Only reached when a context existed and every package lookup failed.
        if (maps.size == 0) {
            ToastUtil.show("仅支持腾讯地图、百度地图、高德地图导航哦！")
            dismissAllowingStateLoss()
            return
        }

        inflate.tvCancel.setOnClickListener { dismissAllowingStateLoss() }

        inflate.rv.layoutManager = LinearLayoutManager(context)

        // The adapter is given the pruned maps list itself, so each row shows one installed app's
        // label.
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.h6, maps) {
            override fun convert(helper: BaseViewHolder?, item: String?) {
                helper?.setText(R.id.a99, item)
            }
        }
        inflate.rv.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            val txt = adapter.data[position].toString()
            if (TextUtils.equals(txt, "百度地图")) {

                this@MapChoiceDialog.context?.let { toBaidu(it, bean) }
            } else if (TextUtils.equals(txt, "高德地图")) {

                this@MapChoiceDialog.context?.let { toGaodeNavi(it, bean) }
            } else if (TextUtils.equals(txt, "腾讯地图")) {

                this@MapChoiceDialog.context?.let { toTencent(it, bean) }
            }
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Returning true consumes the back key after dismissing, so default handling does not also
        // run.
        dialog.setOnKeyListener { dialogInterFace, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissAllowingStateLoss()
                true
            } else false
        }
    }

    //百度地图
    fun toBaidu(context: Context, bean: HisLocationBean) {
        // The coordinates are declared as gcj02, and destination fills both title and content.
        val location = "${bean.lat},${bean.lon}"
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                "baidumap://map/marker?coord_type=gcj02&location=$location&title=${bean.destination}&content=${bean.destination}&traffic=on&src=andr.baidu.openAPIdemo"
            )
        )

        context.startActivity(intent)
    }

    //高德地图
    fun toGaodeNavi(context: Context, bean: HisLocationBean) {
        // lat and lon go in as separate query parameters, and destination goes in as poiname.
        val intent = Intent(
            "android.intent.action.VIEW",
            Uri.parse(
                "androidamap://viewMap?sourceApplication=" + getString(R.string.q1) + "&lat=" + bean.lat + "&lon=" + bean.lon + "&poiname=${bean.destination}&dev=0"
            )
        )
        intent.addCategory("android.intent.category.DEFAULT")

        context.startActivity(intent)
    }

    //腾讯地图
    fun toTencent(context: Context, bean: HisLocationBean) {
        // The marker value packs the coordinates, title and address, separated by semicolons.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("qqmap://map/marker?marker=coord:${bean.lat},${bean.lon};title:${bean.destination};addr:${bean.destination}&referer=appname")
        )
        context.startActivity(intent);
    }


    /**
     * Serializable so that newInstance can put it in the arguments Bundle.
     */
    data class HisLocationBean(
        val lat: Double,
        val lon: Double,
        val destination: String
    ) : Serializable

}
