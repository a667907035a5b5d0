/*
 * Builds one full-page view per media item for a ViewPager: items whose type is "Video" get a
 * VideoView with a play overlay, and all others get an image loaded through MyApp.appHelper. Each
 * page's view is itself the key object, added to the container on creation and removed on destroy.
 */
package com.android.albumlcc.adapter

import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView
import androidx.viewpager.widget.PagerAdapter
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import model.MediaItem

class ImagePagerAdapter(imgList: List<MediaItem>) : PagerAdapter() {
    private val items: List<MediaItem> = imgList

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view: View
        // The type must equal "Video" exactly; any other value, including null, falls through to
        // the picture layout.
        if (items[position].type == "Video") {
            view = LayoutInflater.from(container.context)
                .inflate(R.layout.preview_pager_item_video, null)
            val videoView = view.findViewById(R.id.vv) as VideoView
            val play = view.findViewById(R.id.play) as ImageView
            val uri = items[position].path
            videoView.setVideoURI(Uri.parse(uri))
            // Tapping the overlay hides it and starts playback. Tapping the video pauses it and
            // brings the overlay back, but only while it is playing. When playback ends, the
            // overlay reappears.
            play.setOnClickListener(View.OnClickListener { v ->
                play.visibility = View.GONE
                videoView.start()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            })
            videoView.setOnClickListener(View.OnClickListener { v ->
                if (videoView.isPlaying) {
                    videoView.pause()
                    play.visibility = View.VISIBLE
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            })

            videoView.setOnCompletionListener(MediaPlayer.OnCompletionListener { play.visibility = View.VISIBLE })
        } else {
            view = LayoutInflater.from(container.context)
                .inflate(R.layout.preview_pager_item_pic, null)
            val pic = view.findViewById(R.id.preview_pager_item_pic_img) as ImageView
            MyApp.appHelper.loadUrlOnly(pic, items[position].path)
        }

        // The returned view is the page key, which is why isViewFromObject can compare by identity
        // and destroyItem can cast it back to a View.
        container.addView(view)
        return view
    }


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }


    override fun getCount(): Int {
        return items.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the pager destroy and rebuild every page on
        // notifyDataSetChanged, so list changes always show.
        return POSITION_NONE
    }

}
