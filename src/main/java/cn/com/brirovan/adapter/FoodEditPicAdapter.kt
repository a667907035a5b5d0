/*
 * Adapter for a picture grid whose slot 0 is the video entry, followed by picture entries and,
 * below ten entries, a trailing add tile. Binding a row whose upload state is "0" or "3" sets it
 * to "1" and hands the row's ProgressBar to the hosting FoodEditActivity to compress the video or
 * upload the picture. Taps go to the context as PicActionListener. A long press starts a drag
 * through ActivityCallback only when no entry is in state "1".
 */
package cn.com.brirovan.adapter

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import callback.ActivityCallback
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.FoodEditActivity
import cn.com.brirovan.bean.UploadImageBean
import cn.com.brirovan.model.FoodPicState
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * FoodEditActivity 图片网格适配器
 */
class FoodEditPicAdapter(private val context: Context,
                         private val foodPics: ArrayList<FoodPicState>,
                         listener: ActivityCallback)
    : RecyclerView.Adapter<FoodEditPicAdapter.PicViewHolder>() {
    /**
     * The context must implement PicActionListener, or construction throws ClassCastException;
     * binding also casts it to FoodEditActivity.
     */
    private val picActionListener: PicActionListener = context as PicActionListener
    private val activityCallback: ActivityCallback? = listener

    class PicViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var image = item.findViewById(R.id.img_public_item) as ImageView
        var border = item.findViewById(R.id.img_pic_id) as ImageView
        var progress=item.findViewById<ProgressBar>(R.id.progress_publish_dynamic)

    }

    override fun onCreateViewHolder(p0: ViewGroup, i: Int): PicViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_grid_image,
                p0, false)
        return PicViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Ten entries fill the grid with no add tile; otherwise one extra item is added, so 4
        // entries give 5 items and position 4 is the add tile.
        return when {
            foodPics.isEmpty() -> 0
            foodPics.size == 10 || foodPics.size == 0 -> foodPics.size
            else -> foodPics.size + 1
        }
    }

    override fun onBindViewHolder(viewHolder: PicViewHolder, position: Int) {
        Log.e("aa","sss"+position+"sss"+foodPics.size)
        // Position 0 always binds the video entry; an empty foodlive shows the add-video image
        // instead.
        if (position == 0) {
            if(!foodPics[0].foodlive.isNullOrEmpty()){
                viewHolder.border.visibility=View.VISIBLE
                // A local recording is loaded from its file path, while a video from the web shows
                // its thumbnail URL.
                if(!foodPics[0].videoFromWeb){
                    Glide.with(context).load(Uri.fromFile(File(foodPics[0].foodlive))).into(viewHolder.image)
                }else{
                    MyApp.appHelper.loadUrl(viewHolder.image,foodPics[0].foodVideoPic)
                }
                // The state is set to "1" before compression starts, so a later rebind does not
                // start it again; the path passed comes from MyApp's list, not from foodPics.
                if(!foodPics[0].foodlive.isNullOrEmpty() && (foodPics[0].videoUploadState.equals("0")
                                || foodPics[0].videoUploadState.equals("3"))){
                    viewHolder.progress.visibility=View.VISIBLE
                    viewHolder.progress.progress=0
                    foodPics[0].videoUploadState="1"
                    (context as FoodEditActivity).compressVideo(MyApp.getInstance().getFoodPicStates()[0].foodlive?:"",viewHolder.progress)
                }
            }else{
                viewHolder.border.visibility=View.GONE
                viewHolder.image.setImageResource(R.mipmap.video_add)
            }
            // throttleFirst drops repeat taps within 2 seconds; the listener learns whether a
            // video exists and gets its path.
            RxView.clicks(viewHolder.image).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                picActionListener.onUploadResult(!foodPics[0].foodlive.isNullOrEmpty(),foodPics[0].foodlive)
            }
        } else if (foodPics.size < 10 && position == foodPics.size) {//添加图片item
            //加载一个号召用户添加图片的默认图
            viewHolder.border.visibility=View.GONE
            // Tapping the add tile only calls cancelLoading on the listener.
            viewHolder.image.setImageResource(R.mipmap.photo_add)
            RxView.clicks(viewHolder.image).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                picActionListener.cancelLoading()
            }
        } else {//加载图片列表
            viewHolder.border.visibility=View.GONE
            // The foodurl link is preferred; when it is empty the foodurl_photo value is loaded
            // instead.
            if(foodPics[position].foodurl.isNullOrEmpty()){
                MyApp.appHelper.loadUrl(viewHolder.image,foodPics[position].foodurl_photo)
            }else{
                MyApp.appHelper.loadUrl(viewHolder.image,foodPics[position].foodurl)
            }

            // Same state rule as the video: "0" or "3" starts an upload of the file at
            // foodurl_photo and marks it "1", with the progress bar reset to 0.
            if(foodPics[position].imgUploadState.equals("0")
                    ||foodPics[position].imgUploadState.equals("3")){
                val bean=UploadImageBean(File(foodPics[position].foodurl_photo),foodPics[position].foodurl_photo,viewHolder.progress,null)
                viewHolder.progress.visibility=View.VISIBLE
                viewHolder.progress.progress=0
                foodPics[position].imgUploadState="1"
                (context as FoodEditActivity).uploadPicture(bean)
            }

            RxView.clicks(viewHolder.image).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                // The position is read from the holder when tapped, so it follows moved items.
                picActionListener.onPicDeleted(viewHolder.adapterPosition)
            }

            viewHolder.image.setOnLongClickListener {
                // Every entry is scanned, and the first one in state "1" shows a toast and blocks
                // the drag.
                var waiting = false
                for (i in 0 until foodPics.size) {
                    if (foodPics[i].videoUploadState.equals("1")
                            || foodPics[i].imgUploadState.equals("1")) {
                        Toast.makeText(context, R.string.wating_upload, Toast.LENGTH_SHORT)
                                .show()
                        waiting = true
                        break
                    }
                }
                if (!waiting) {
                    activityCallback?.onStartDrag(viewHolder)
                }
                // Returning true consumes the long press.
                true
            }
        }
    }

    /**
     * 图片网格点击回调
     */
    interface PicActionListener {
        /**
         * Receives the adapter position of the tapped picture.
         */
        fun onPicDeleted(position: Int)
        fun cancelLoading()
        /**
         * deleteFlag is true when a video is already set; liveUrl is its path or null.
         */
        fun onUploadResult(deleteFlag:Boolean,liveUrl:String?)
    }
}
