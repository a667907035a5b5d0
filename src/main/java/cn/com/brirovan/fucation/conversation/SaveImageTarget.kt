/*
 * A Glide target: once the bitmap is decoded, it derives a file path from the image URL and saves
 * the bitmap there, using the adapter's activity as context.
 */
package cn.com.brirovan.fucation.conversation

import android.graphics.Bitmap

import cn.com.brirovan.util.CardTypeUtils

import com.android.albumlcc.utils.PathUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

 class SaveImageTarget(private val url: String, private val adapter: ConversationAdapter) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
        val path = PathUtils.getPathFromUrl(url)
        CardTypeUtils.saveBitmap(adapter.activity, path, resource)
    }
}
