/*
 * Shows the detail images for one doll id in a list. newInstance stores the id and an optional
 * title. onViewCreated sets the header and attaches a DollsDetailsAdapter, then launches
 * requestData in a coroutine tied to the dialog's lifecycle. requestData fetches the details,
 * splits image2 on commas into list items, and reports an empty load when image2 is blank or the
 * call throws.
 */
package com.talrera.module.wwj

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.compose.kt.response
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.net.DollService
import com.talrera.voicebroadcast.databinding.DialogGiftDetailBinding
import com.ruibin.szqq.R
import kotlinx.coroutines.launch

/**
 * 商品详情
 */
class GiftDetailDialog : CompatDialogK<DialogGiftDetailBinding>() {

    /**
     * Set only through newInstance; it is not restored from arguments, so a recreated dialog
     * dismisses itself in onViewCreated.
     */
    private lateinit var dollId: String
    /**
     * A null value shows the default header text.
     */
    private var title: String? = null

    companion object {

        @JvmStatic
        fun newInstance(dollId: String, title: String?) = GiftDetailDialog().apply {
            arguments = Bundle()
            this.dollId = dollId
            this.title = title
        }

    }

    /**
     * This runs only after onViewCreated has attached the DollsDetailsAdapter, which the casts
     * below need. A null response skips any adapter update.
     */
    private suspend fun requestData() {
        try {
            App.retrofit.create(DollService::class.java)
                .requestDollsDetails(dollId)
                .response()
                ?.let {
                    // For example, "a.jpg,b.jpg" becomes two list items.
                    if (it.data.image2.isNullOrEmpty()) {
                        (viewBinding?.rvList?.adapter as DollsDetailsAdapter)
                            .onLoadSuccess(null, false)
                    } else {
                        (viewBinding?.rvList?.adapter as DollsDetailsAdapter)
                            .setNewData(it.data.image2.split(","))
                    }
                }
        } catch (e: Exception) {
            (viewBinding?.rvList?.adapter as DollsDetailsAdapter)
                .onLoadSuccess(null, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance is the only place dollId gets set, so any other creation path closes the
        // dialog at once.
        if (!::dollId.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        viewBinding?.run {

            tvTitle.text = title ?: "礼品详情"

            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = DollsDetailsAdapter(context, R.layout.gm)

            // The request is cancelled if the dialog is destroyed before it finishes.
            lifecycleScope.launch {
                requestData()
            }

        }
    }


}
