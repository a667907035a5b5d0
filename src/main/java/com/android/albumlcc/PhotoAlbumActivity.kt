/*
 * Hosts a photo and video album screen; onCreate only inflates activity_photo_album. The popup
 * dismiss callback and the PhotoSelectorHelper load callbacks have empty bodies. The one piece of
 * working logic is updateChatsHandler. It takes a DiffUtil.DiffResult sent under
 * MSG_WHAT_CHAT_UPDATE, dispatches it to mRecyclerAdapter and then clears allPicsOld. Per the
 * field comment, the diff is computed on a worker thread and posted here so that adapter updates
 * run on the handler's thread.
 */
package com.android.albumlcc

import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.bean.TokenBean
import com.android.albumlcc.adapter.AlbumListAdapter
import com.android.albumlcc.adapter.PhotoVideoAdapter
import com.android.albumlcc.bean.AlbumModel
import com.android.albumlcc.bean.DisplayInfoBean
import com.android.albumlcc.bean.TemBean
import com.android.albumlcc.utils.PhotoSelectorHelper

class PhotoAlbumActivity : BaseActivity(), PopupWindow.OnDismissListener, PhotoSelectorHelper.OnLoadDataListener,
    PhotoSelectorHelper.OnLoadPhotoListener {
    override fun onDismiss() {
    }

    private var popupBigPhoto: PopupWindow? = null
    private var popupWindowTip: PopupWindow? = null
    private var mAdapter: AlbumListAdapter? = null//手机中的专辑
    private var mLastAlbumName: String? = null
    private var album: TextView? = null
    private var name: ArrayList<String>? = null
    private var from: String? = null
    private var isPicFirst: Boolean? = null//判断是否是第一次点击的图片
    private var isVideoFirst: Boolean? = null//判断是否是第一次点击的视频
    private var maxPickCount: Int = 0
    private var type: String? = null
    private var tokenBean: TokenBean? = null
    private var beroreTime = 0L
    //数据处理
    private var mHelper: PhotoSelectorHelper? = null
    private var mRecycleView: RecyclerView? = null
    private var mRecyclerAdapter: PhotoVideoAdapter? = null
    /**
     * Being lateinit, reading this before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mBigPhotoAdapter: PhotoPickActivity.PhotoPagerAdapter
    private var mPickAlbumView: View? = null//选择相册的下拉界面
    private var mCountText: TextView? = null
    //识别码
    val MAX_PICK_COUNT = "max_pick_count"
    val IS_SHOW_CAMERA = "is_show_camera"
    val SELECT_PHOTO_LIST = "select_photo_list"
    private val TO_PICK_ALBUM = 1
    private val TO_TAKE_PHOTO = 2
    private val TO_PRIVIEW_PHOTO = 3
    //是否展示照相功能
    private var isShowCamera = false
    private var count = 0
    private var mShowPicCount: String? = null
    private var headview: RelativeLayout? = null
    private var down: ImageView? = null
    private var mCountText0: TextView? = null

    private var titleText: TextView? = null
    //专辑弹窗
    private var popupWindow: PopupWindow? = null
    private val allPics = ArrayList<TemBean>()
    private val allPicsTemp = ArrayList<String>()
    private val allPicsOld = ArrayList<TemBean>()
    private val BigPics = ArrayList<String>()
    private val allVideos = ArrayList<DisplayInfoBean>()
    //专辑信息
    private val albums = ArrayList<AlbumModel>()
    private val refreshList = ArrayList<Int>()
    private var differ = "default"
    //子线程处理DiffUtil
    private val MSG_WHAT_CHAT_UPDATE = 1
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so dispatched updates reach the RecyclerView on the UI thread.
     */
    private val updateChatsHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_WHAT_CHAT_UPDATE -> {
                    // The sender must put a DiffResult in msg.obj; any other object throws
                    // ClassCastException here.
                    val diffResult = msg.obj as DiffUtil.DiffResult
                    // mRecyclerAdapter must be assigned before any update message arrives, or the
                    // !! throws NullPointerException.
                    diffResult.dispatchUpdatesTo(mRecyclerAdapter!!)
                    //清空集合
                    allPicsOld.clear()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set after super.onCreate, as BaseActivity's setup runs first.
        setContentView(R.layout.activity_photo_album)
    }

    /**
     * The photo list may be null; the body ignores it, so loaded photos change no view.
     */
    override fun onPhotoLoaded(photos: MutableList<String>?) {

    }

    /**
     * The map is keyed by String with untyped values; the body ignores it.
     */
    override fun onTwoDataLoad(bean: MutableMap<String, Any>?) {

    }


    /**
     * One no-argument, no-result method, nested so callers name it
     * PhotoAlbumActivity.PhotoAlbumListener.
     */
    interface PhotoAlbumListener {
        fun getSelectData()
    }


}
