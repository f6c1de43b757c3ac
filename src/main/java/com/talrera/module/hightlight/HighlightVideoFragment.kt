/*
 * Plays the video for a single highlight item inside a pager page. The item arrives through
 * newInstance and, after recreation, through the arguments bundle. A TXVodPlayer is created only
 * when the item has not expired, so every player call is null-safe and does nothing for expired
 * items. Playback follows the fragment lifecycle: onPause pauses it and later resumes restart it.
 * Taps on the cover toggle play and pause, and player events show or hide the play icon.
 */
package com.talrera.module.hightlight

import android.os.Bundle
import android.view.View
import com.talrera.bean.HighlightEntity
import com.talrera.compose.kt.showToast
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FrHighlightBinding
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

class HighlightVideoFragment : BaseKotlinFragment<FrHighlightBinding>() {

    private lateinit var info: HighlightEntity.HighlightItem
    private var player: TXVodPlayer? = null
    /**
     * The first onResume is skipped because setAutoPlay(true) already starts playback. After that,
     * every resume restarts the player.
     */
    private var firstResume: Boolean = true

    private fun isItemExpired(): Boolean {
        val currentTimeMillis = System.currentTimeMillis() / 1000
        val isExpired = currentTimeMillis > info.endTime
        if (isExpired) showToast(text = "视频已失效")
        return isExpired
    }

    /**
     * The icon is still toggled when player is null, as it is for an expired item.
     */
    private fun updatePlayState(pause: Boolean) {
        if (pause) {
            player?.pause()
            show(viewBinding?.ivPlayIcon)
        } else {
            hide(viewBinding?.ivPlayIcon)
            player?.resume()
        }
    }

    /**
     * This checks the player's actual state rather than the icon, so the two cannot drift apart
     * after a tap.
     */
    private fun onCoverClick(binding: FrHighlightBinding) {
        if (isItemExpired()) return
        if (player?.isPlaying == true) {
            player?.pause()
            show(binding.ivPlayIcon)
        } else {
            player?.resume()
            hide(binding.ivPlayIcon)
        }
    }

    /**
     * Playback is stopped before the video view is destroyed, and both happen before
     * super.onDestroy().
     */
    override fun onDestroy() {
        player?.stopPlay(true)
        viewBinding?.video?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        updatePlayState(pause = true)
    }

    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            updatePlayState(pause = false)
        }
        firstResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable("info") as? HighlightEntity.HighlightItem)?.let { info = it }
        viewBinding?.run {
            ImageUtil.loadInto(this@HighlightVideoFragment, info.cover, ivCover)
            // An expired item shows only its cover, and isItemExpired shows the toast.
            if (!isItemExpired()) {
                player = TXVodPlayer(context)
                player?.setPlayerView(video)
                player?.setAutoPlay(true)
                player?.setVodListener(object : ITXVodPlayListener {
                    // show or hide the play icon depending on the player event code
                    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle) {
                        if (event == 2004) {
                            hide(ivPlayIcon)
                        } else if (event == 2013) {
                            hide(ivPlayIcon)
                        } else if (event == 2006) {
                            show(ivPlayIcon)
                        }
                    }

                    override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {
                    }
                })
                // With auto play on, this one call loads the URL and starts playback.
                player?.startVodPlay(info.videoUrl)
            }
            ivCover.setOnClickListener { onCoverClick(this) }
        }
    }

    companion object {
        /**
         * info is set as a field and also stored in the arguments bundle, so a fragment recreated
         * by the system reads it back.
         */
        fun newInstance(info: HighlightEntity.HighlightItem) = HighlightVideoFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable("info", info)
            this.arguments = bundle
            this.info = info
        }
    }

}
