/*
 * Shows a grid whose first cell is a camera entry and whose other cells show local picture or
 * video thumbnails with a check mark. The picked items live in one list held by the companion
 * object, so every adapter instance and every caller of getSelectedList share the same selection.
 * Binding reads that list to paint each cell. A tap on the check mark adds or removes the item
 * after applying duration, video-count and total-count limits. Previews and selection changes go
 * to the callback set through setMediaPickCallback; while it is null, those taps notify no one.
 */
package com.android.albumlcc.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.util.TimeFormatUtils
import cn.com.brirovan.util.ToastHelper
import com.android.albumlcc.view.SquareRelativeLayout
import com.bumptech.glide.Glide
import com.luck.picture.lib.config.PictureMimeType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import model.MediaItem

/**
 * 本类主要作用是使RecyclerView加载并显示本地的图片和视频
 */
class PhotoSelectAdapter(mData: ArrayList<MediaItem>, private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Bound positions index this list directly.
     */
    private var data: ArrayList<MediaItem>? = mData
    var layoutMode = 0
    private var callback: MediaPickCallback<String>? = null

    companion object SelectHelper {
        const val MIX_SELECT = "mix_select"
        const val OTHER_SELECT = "other_select"
        const val TYPE_PHOTO = 1
        const val TYPE_CAMERA = 0
        /**
         * This list is static to the class, so it outlives any one adapter. setSelectedList swaps
         * the reference, and a caller still holding the old list stops seeing changes.
         */
        private var selectedList =
            ArrayList<MediaItem>()

        fun getSelectedList(): ArrayList<MediaItem> {
            return selectedList
        }

        fun setSelectedList(list: ArrayList<MediaItem>){
            selectedList = list
        }

        /**
         * Despite the flag's name, this first checks whether a path is already picked and returns
         * true if it is. Only when isSelected is true does it also remove the first matching
         * entry. Returning right after the remove means the loop never keeps iterating the list it
         * just changed.
         */
        fun toggleSelection(path: String, isSelected: Boolean): Boolean {
            for (albumImage in getSelectedList()) {
                if (albumImage.path == path) {
                    if (isSelected) {
                        getSelectedList().remove(albumImage)
                    }
                    return true
                }
            }
            return false
        }

        /**
         * Matches the exact type strings, "Video" here and "pic" below; any other type counts as
         * neither.
         */
        fun hasVideoSelected(): Boolean {
            for (albumImage in getSelectedList()) {
                if (albumImage.type == "Video") {
                    return true
                }
            }
            return false
        }

        fun hasPicSelected(): Boolean {
            for (albumImage in getSelectedList()) {
                if (albumImage.type == "pic") {
                    return true
                }
            }
            return false
        }
    }

    fun setMediaPickCallback(adapter: MediaPickCallback<String>) {
        callback = adapter
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the camera cell, whatever the data holds.
        return if (position == 0) TYPE_CAMERA else TYPE_PHOTO
    }

    override fun getItemCount(): Int {
        // A null or empty list still yields one cell, so the camera entry stays visible.
        return if (data == null || data!!.isEmpty()) 1 else data!!.size
    }

    /**
     * Click listeners capture the position at bind time, so they act on whatever item sat at that
     * index when the cell was last bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CameraViewHolder) {
            holder.cameraLayout.setOnClickListener(
                View.OnClickListener {
                        view: View? ->
                    callback?.onItemPreview(context, position, "")
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            )
        } else {
            holder as PhotoViewHolder
            holder.pickIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.selector_checkbox_mix
                )
            )
            // The label is hidden for every photo cell.
            holder.label.visibility = View.GONE

            // icon默认缩略图
            val type = data?.get(position)?.type
            if (type == "Video") {
                holder.videoTime.visibility = View.VISIBLE
                holder.shader.visibility = View.VISIBLE

                // A null or non-numeric duration makes parseLong throw NumberFormatException,
                // which leaves the time text blank.
                try {
                    val timeLengthLong = data?.get(position)?.duration
                    holder.videoTime.text =
                        TimeFormatUtils.formatDuration(java.lang.Long.parseLong(timeLengthLong))
                } catch (e: NumberFormatException) {
                    holder.videoTime.text = ""
                }

                // Content-scheme paths are parsed into a Uri for Glide; other paths are passed as
                // plain strings.
                Glide.with(context).load(
                    if (PictureMimeType.isContent(data?.get(position)?.path)
                    ) Uri.parse(data?.get(position)?.path) else data?.get(position)?.path
                ).into(holder.pickIcon)
            } else {
                holder.videoTime.visibility = View.GONE
                holder.shader.visibility = View.GONE
                MyApp.appHelper.loadUrlCore(holder.pickIcon, data?.get(position)?.path)
            }

            // 是否选中
            if (SelectHelper.toggleSelection(data?.get(position)?.path ?: "", false)) {
                holder.checkBox.isSelected = true
                holder.pickIcon.setColorFilter(-0x80000000)
            } else {
                holder.checkBox.isSelected = false
                holder.pickIcon.colorFilter = null
            }

            // 直接预览
            holder.pickIcon.setOnClickListener(
                View.OnClickListener { view: View? ->
                    callback?.onItemPreview(
                        context, position, data?.get(position)?.path
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            )

            // 点击checkBox事件
            holder.checkBox.setOnClickListener(
                View.OnClickListener { v: View? ->
                    //当前选中的是选中状态，代表重复点
                    if (toggleSelection(data?.get(position)?.path ?: "", true)) {
                        holder.checkBox.isSelected = false
                        holder.pickIcon.colorFilter = null
                    } else {
                        if (data?.get(position)?.type == "Video") {
                            val sec = data?.get(position)?.duration
                            // A missing or empty duration rejects the video before the numeric
                            // parse below can run.
                            if (TextUtils.isEmpty(sec)) {
                                ToastHelper.showCenterToastWithDuration(
                                    context, "此视频有问题,无法选择", Toast.LENGTH_SHORT
                                )
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)

                                return@OnClickListener
                            }
                            // Durations of 16000 or more are refused with the 15 limit message.
                            // For example, 15999 passes and 16000 does not.
                            if (Integer.parseInt(sec.toString()) >= 16000) {
                                ToastHelper.showCenterToastWithDuration(
                                    context, String.format(
                                        context.getString(R.string.more_than_15s),
                                        "15"
                                    )
                                    , Toast.LENGTH_SHORT
                                )
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)

                                return@OnClickListener
                            }
                        }
                        // Only one video may be picked at a time.
                        if (SelectHelper.hasVideoSelected()) {
                            if (data?.get(position)?.type == "Video") {
                                ToastHelper.showCenterToastWithDuration(
                                    context, String.format(
                                        context.getString(R.string.select_video_maximum),
                                        "1"
                                    )
                                    , Toast.LENGTH_SHORT
                                )
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                return@OnClickListener

                            }
                        }
                        // With a video already picked, the cap is 10 entries: the video plus 9
                        // pictures. For example, 1 video and 9 pictures give a size of 10, so any
                        // further tap is refused.
                        if (SelectHelper.hasVideoSelected()) {
                            if (SelectHelper.getSelectedList().size >= 10) {
                                ToastHelper.showCenterToastWithDuration(
                                    context, String.format(
                                        context.getString(R.string.select_photo_maximum),
                                        "9"
                                    )
                                    , Toast.LENGTH_SHORT
                                )
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                return@OnClickListener
                            }
                        } else {
                            // Without a video, a tenth picture is refused. A video can still be
                            // added to 9 pictures, which brings the total to 10.
                            if (SelectHelper.getSelectedList().size >= 9) {
                                //添加之前判断
                                if (data?.get(position)?.type == "pic") {
                                    ToastHelper.showCenterToastWithDuration(
                                        context, String.format(
                                            context.getString(R.string.select_photo_maximum),
                                            "9"
                                        )
                                        , Toast.LENGTH_SHORT
                                    )

                                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                    return@OnClickListener
                                }
                            }
                        }

                        // Each refusal above returns early, so only accepted additions reach this
                        // point. The selection-changed notification below fires for additions and
                        // removals alike, but never for a refused tap.
                        SelectHelper.getSelectedList().add(data!![position])
                        holder.checkBox.isSelected = true
                        holder.pickIcon.setColorFilter(-0x80000000)
                    }
                    // 通知选择状态变化
                    callback?.onSelectionChanged(
                        "", false
                    )

                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type from getItemViewType picks the camera layout or the photo layout.
        return if (viewType == TYPE_CAMERA) {
            val view = LayoutInflater.from(context).inflate(R.layout.grid_camera_item, parent, false)
            CameraViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.grid_photo_item, parent, false)
            PhotoViewHolder(view)
        }
    }


    /**
     * 显示拍照的holder
     */
    class CameraViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var cameraLayout: SquareRelativeLayout = itemView.findViewById(R.id.camera_id)

    }

    /**
     * 显示图片的holder
     */
    class PhotoViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var pickIcon: ImageView = itemView.findViewById(R.id.ic_image_pick)
        var checkBox: ImageView = itemView.findViewById(R.id.ic_check_box)
        var shader: ImageView = itemView.findViewById(R.id.shader_text)
        var videoTime: TextView = itemView.findViewById(R.id.video_time)
        var label: TextView = itemView.findViewById(io.rong.imlib.R.id.text)

    }
}
