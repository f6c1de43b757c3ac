/*
 * Adapter for a looping image gallery: it reports Integer.MAX_VALUE items and maps each position
 * onto urls by remainder, so scrolling appears endless. start gives a middle position aligned to
 * the first image.
 */
package com.talrera.module.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrera.util.image.ImageUtil
import com.talrera.view.CusImageView
import com.ruibin.szqq.R

class GalleryAdapter(mContext: Context) : RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {

    lateinit var context: Context

    var urls: List<BannerInfo> = mutableListOf()

    init {
        context = mContext
    }

    /**
     * Example: itemCount 2147483647 halves to 1073741823; with 5 urls the remainder 3 is
     * subtracted, giving 1073741820, which maps to index 0.
     */
    val start: Int
        get() {
            var pos = itemCount / 2
            pos -= pos % urls.size
            return pos
        }


    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }


    fun setList(list: List<BannerInfo>){
        urls = list
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.a_, viewGroup, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // urls must hold at least one item here and in start, since both take a remainder by
        // urls.size.
        val index = position % urls.size
        ImageUtil.loadInto(context, urls[index].fileid, holder.imageView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: CusImageView = itemView.findViewById(R.id.f4)

    }


}
