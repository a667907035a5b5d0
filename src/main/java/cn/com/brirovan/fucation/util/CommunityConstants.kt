/*
 * Builds the icons for a bottom tab bar of four RadioButton tabs plus a separate upload ImageView,
 * giving each tab a StateListDrawable with a checked and an unchecked image and bounds of
 * MyApp.dpToPx(24) on each side. applyDefaultTabIcons uses only the bundled mipmaps in
 * tabIconResIds. applyTabIconsFromFiles looks for PNG skins under filesDir/tabs/skin and falls
 * back to the bundled image, one state at a time, when a file is absent. For the fourth tab, the
 * type argument can instead ask for the user's avatar, which Glide loads asynchronously, scales to
 * 100×100 and installs only when the load completes. The drawables and File handles live in
 * companion fields shared by all callers, and each apply call overwrites the drawables it builds.
 */
package cn.com.brirovan.fucation.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.app.Activity
import android.content.Context
import android.os.Vibrator
import android.util.Log
import android.widget.ImageView
import android.widget.RadioButton
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * The class carries no instance state; every member sits in the companion TabIconUtils, so callers
 * use them as CommunityConstants.applyDefaultTabIcons(...) and so on, and all callers share the
 * fields.
 */
class CommunityConstants {

    //相关工具类
    companion object TabIconUtils {
        //相关静态图片id
        private val tabIconResIds = intArrayOf(
            R.mipmap.tab_home,
            R.mipmap.tab_home_un,
            R.mipmap.tab_find,
            R.mipmap.tab_find_un,
            R.mipmap.tab_photo, // tab_upload
            R.mipmap.tab_dynamic,
            R.mipmap.tab_dynamic_un,
            R.mipmap.tab_my,
            R.mipmap.tab_my_un,
        )

        //底部Tab对应的选择器背景
        private var homeTabDrawable: StateListDrawable? = null
        /**
         * Like homeTabDrawable, these hold the drawable last built for a tab; every apply call
         * replaces them, and myTabDrawable can also be replaced later from inside a Glide
         * callback.
         */
        private var inspirationTabDrawable: StateListDrawable? = null
        private var communityTabDrawable: StateListDrawable? = null
        private var myTabDrawable: StateListDrawable? = null

        //沙盒的相关文件
        private var homeUnFile: File? = null
        /**
         * These File handles start null and are created only on the first call to
         * applyTabIconsFromFiles, then never reset, so later calls keep the paths built from the
         * first context's filesDir; only exists() is checked again on each call.
         */
        private var inspirationUnFile: File? = null
        private var communityUnFile: File? = null
        private var myUnFile: File? = null
        private var homeFile: File? = null
        private var inspirationFile: File? = null
        private var communityFile: File? = null
        private var myFile: File? = null
        private var uploadFile: File? = null

        //皮肤图片所在目录
        private var skinDirectory: String? = null

        //通过文件路径创建drawable对象，返回
        fun createDrawableFromPath(path: String?): Drawable? =
            Drawable.createFromPath(path)

        //通过相关系统id获取drawable对象，返回
        fun getDrawableById(context: Context?, id: Int?): Drawable? =
            context?.resources?.getDrawable(id!!)

        //打印相关路径下的文件目录
        fun logDirectoryFiles(fileDir: String) {
            val directory = File(fileDir)
            val files = directory.listFiles()
            // Only the direct children of the directory are logged, at error level under the tag
            // "xxx"; subdirectories are not walked into.
            if (directory.exists()) {
                for (i in files.indices) {
                    val name = files[i].name
                    val path = files[i].absolutePath
                    Log.e("xxx", "fileName = $name")
                    Log.e("xxx", "path = $path")
                }
            }
        }

        //生成选中态与非选中态的选择器drawable
        fun createStateListDrawable(checked: Drawable?, unchecked: Drawable?): StateListDrawable? {
            // StateListDrawable returns the first state set that matches the view's current state,
            // and the empty set added second matches any state, so the checked entry must be added
            // first or the unchecked image would always win.
            return StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_checked), checked)
                addState(intArrayOf(), unchecked)
            }
        }


        //设置默认的底部Tab的背景
        fun applyDefaultTabIcons(
            context: Context,
            type: Int,
            rb1: RadioButton,
            rb2: RadioButton,
            ivUpload: ImageView,
            rb3: RadioButton,
            rb4: RadioButton
        ) {

            // tabIconResIds pairs are checked then unchecked: 0/1 home, 2/3 find, 5/6 dynamic, 7/8
            // my, with 4 reserved for the upload image, which has no unchecked partner.
            homeTabDrawable = createStateListDrawable(
                getDrawableById(context, tabIconResIds[0]),
                getDrawableById(context, tabIconResIds[1])
            )
            inspirationTabDrawable = createStateListDrawable(
                getDrawableById(context, tabIconResIds[2]),
                getDrawableById(context, tabIconResIds[3])
            )
            communityTabDrawable = createStateListDrawable(
                getDrawableById(context, tabIconResIds[5]),
                getDrawableById(context, tabIconResIds[6])
            )
            // setCompoundDrawables draws each drawable at the bounds already set on it (unlike
            // setCompoundDrawablesWithIntrinsicBounds), so the bounds must be set before the
            // drawables are attached to the buttons.
            homeTabDrawable?.setBounds(0, 0, MyApp.dpToPx(24), MyApp.dpToPx(24))
            inspirationTabDrawable?.setBounds(0, 0, MyApp.dpToPx(24), MyApp.dpToPx(24))
            communityTabDrawable?.setBounds(0, 0, MyApp.dpToPx(24), MyApp.dpToPx(24))
            rb1.setCompoundDrawables(null, homeTabDrawable, null, null)
            rb2.setCompoundDrawables(null, inspirationTabDrawable, null, null)

            //特殊处理Upload
            ivUpload.setImageResource(tabIconResIds[4])

            rb3.setCompoundDrawables(null, communityTabDrawable, null, null)

            // Here type 0 selects the bundled "my" icons and type 2 the avatar;
            // applyTabIconsFromFiles uses 1 and 3 for the same two choices.
            when (type) {
                0 -> {
                    myTabDrawable = createStateListDrawable(
                        getDrawableById(context, tabIconResIds[7]),
                        getDrawableById(context, tabIconResIds[8])
                    )
                    myTabDrawable?.setBounds(0, 0, MyApp.dpToPx(24), MyApp.dpToPx(24))
                    rb4.setCompoundDrawables(null, myTabDrawable, null, null)

                }

                2 -> {
                    // The avatar is loaded asynchronously from MyApp.userInfo.head_pic. Types other
                    // than 0 and 2 leave rb4 untouched.
                    Glide.with(context).asBitmap().load(MyApp.userInfo.head_pic)
                        .into(object : SimpleTarget<Bitmap>() {
                            // This runs only after Glide finishes loading, well after
                            // applyDefaultTabIcons has returned; until then rb4 keeps whatever
                            // drawable it had before, and if the load fails rb4 is never updated.
                            override fun onResourceReady(
                                resource1: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                //设置图片尺寸，参数为图片质量的数值越大，图片的质量越好，这样看起来的效果就好
                                val width = resource1.width
                                val height = resource1.height
                                val w = 100.0f
                                //最终图片的大小为100*100
                                val h = 100.0f
                                val matrix = Matrix()
                                // The two scale factors are independent, so the aspect ratio is
                                // not kept: a 400×200 bitmap gives sx = 0.25 and sy = 0.5, and
                                // both sides come out at 100.
                                val sx = w / width
                                val sy = h / height
                                matrix.postScale(sx, sy)
                                // Passing the whole source rectangle with the matrix yields a
                                // bitmap of about width·sx by height·sy; filter = false means the
                                // scaling is done without bilinear filtering.
                                val newBitmap =
                                    Bitmap.createBitmap(
                                        resource1,
                                        0,
                                        0,
                                        width,
                                        height,
                                        matrix,
                                        false
                                    )
                                //将bitmap包装为drawable
                                val scaledBitmapDrawable = ScaledBitmapDrawable(newBitmap)

                                // The avatar is shown only in the checked state; the unchecked
                                // state keeps the bundled tabIconResIds[8] image.
                                myTabDrawable = createStateListDrawable(
                                    scaledBitmapDrawable,
                                    getDrawableById(context, tabIconResIds[8])
                                )
                                myTabDrawable?.setBounds(
                                    0,
                                    0,
                                    MyApp.dpToPx(24),
                                    MyApp.dpToPx(24)
                                )
                                // The drawable's bounds must already be set here for the same
                                // reason as in the synchronous branch.
                                rb4.setCompoundDrawables(null, myTabDrawable, null, null)
                            }
                        })
                }
            }

        }


        //通过沙盒导入Icon替换默认的Icon
        fun applyTabIconsFromFiles(
            context: Context,
            type: Int,
            rb1: RadioButton,
            rb2: RadioButton,
            ivUpload: ImageView,
            rb3: RadioButton,
            rb4: RadioButton
        ) {
            //获取沙盒文件路径
            skinDirectory = context.filesDir.absolutePath + "/tabs/skin"
            //弄清楚那些文件不为空，那些文件为空
            //当路径都不为空的情况
            if (homeFile == null)
                // The skin files use fixed names with an @3x suffix under skinDirectory; each name
                // is checked on its own, so a skin can replace just one state of a tab.
                homeFile = File(skinDirectory, "tab_home@3x.png")
            if (homeUnFile == null)
                homeUnFile = File(skinDirectory, "tab_home_un@3x.png")
            homeTabDrawable =
                if (homeFile!!.exists() && homeUnFile!!.exists()) {
                    createStateListDrawable(
                        createDrawableFromPath(homeFile!!.absolutePath),
                        createDrawableFromPath(homeUnFile!!.absolutePath)
                    )
                } else {    //文件路径只有一个不为空
                    if (homeFile!!.exists()) {   //如果自己选中态不为空
                        createStateListDrawable(
                            createDrawableFromPath(homeFile!!.absolutePath),
                            getDrawableById(context, tabIconResIds[1])
                        )
                    } else {                      //如果自己非选中态存在
                        if (homeUnFile!!.exists()) {
                            createStateListDrawable(
                                getDrawableById(context, tabIconResIds[0]),
                                createDrawableFromPath(homeUnFile!!.absolutePath)
                            )
                        } else {                  //两个文件都不存在

                            createStateListDrawable(
                                getDrawableById(context, tabIconResIds[0] ),
                                getDrawableById(context, tabIconResIds[1] )
                            )
                        }
                    }
                }

            if (inspirationFile == null)
                inspirationFile = File(skinDirectory, "tab_inspiration@3x.png")
            if (inspirationUnFile == null)
                inspirationUnFile = File(skinDirectory, "tab_inspiration_un@3x.png")
            // The same four-way fallback as the home tab, with bundled indices 2 and 3 for the
            // missing states.
            inspirationTabDrawable =
                if (inspirationFile!!.exists() && inspirationUnFile!!.exists()) {
                    createStateListDrawable(
                        createDrawableFromPath(inspirationFile!!.absolutePath),
                        createDrawableFromPath(inspirationUnFile!!.absolutePath)
                    )
                } else {    //文件路径只有一个不为空
                    if (inspirationFile!!.exists()) {
                        createStateListDrawable(
                            createDrawableFromPath(inspirationFile!!.absolutePath),
                            getDrawableById(context, tabIconResIds[3])
                        )
                    } else {
                        if (inspirationUnFile!!.exists())
                            createStateListDrawable(
                                getDrawableById(context, tabIconResIds[2]),
                                createDrawableFromPath(inspirationUnFile!!.absolutePath)
                            )
                        else
                            createStateListDrawable(
                                getDrawableById(context, tabIconResIds[2]),
                                getDrawableById(context, tabIconResIds[3])
                            )
                    }
                }
            //设置ivUpload底部图标
            if (uploadFile == null)
                uploadFile = File(skinDirectory, "tab_upload@3x.png")
            // Glide loads the upload file into ivUpload asynchronously; the image is not wrapped
            // in a state list, so it looks the same whether or not the tab is selected.
            if (uploadFile!!.exists()) {
                Glide.with(context).load(uploadFile).into(ivUpload)
            } else {
                ivUpload.setImageResource(tabIconResIds[4])//tab_photo
            }
            if (communityFile == null)
                communityFile = File(skinDirectory, "tab_community@3x.png")
            if (communityUnFile == null)
                communityUnFile = File(skinDirectory, "tab_community_un@3x.png")

            // The same four-way fallback again, with bundled indices 5 and 6.
            communityTabDrawable =
                if (communityFile!!.exists() && communityUnFile!!.exists()) {
                    createStateListDrawable(
                        createDrawableFromPath(communityFile!!.absolutePath),
                        createDrawableFromPath(communityUnFile!!.absolutePath)
                    )
                } else {    //文件路径只有一个不为空
                    if (communityFile!!.exists()) {
                        createStateListDrawable(
                            createDrawableFromPath(communityFile!!.absolutePath),
                            getDrawableById(context, tabIconResIds[6])
                        )
                    } else {
                        if (communityUnFile!!.exists())
                            createStateListDrawable(
                                getDrawableById(context, tabIconResIds[5]),
                                createDrawableFromPath(communityUnFile!!.absolutePath)
                            )
                        else
                            createStateListDrawable(
                                getDrawableById(context, tabIconResIds[5]),
                                getDrawableById(context, tabIconResIds[6])
                            )
                    }

                }
            //此处定义为底部背景独立赋值过程，参数和生成的尺寸
            homeTabDrawable?.setBounds(0, 0, MyApp.dpToPx(24),  MyApp.dpToPx(24))
            // All three drawables are sized together only after they have all been built, just
            // before they are attached below.
            inspirationTabDrawable?.setBounds(0, 0, MyApp.dpToPx(24),  MyApp.dpToPx(24))
            communityTabDrawable?.setBounds(0, 0, MyApp.dpToPx(24),  MyApp.dpToPx(24))

            rb1.setCompoundDrawables(null, homeTabDrawable, null, null)
            rb2.setCompoundDrawables(null, inspirationTabDrawable, null, null)
            rb3.setCompoundDrawables(null, communityTabDrawable, null, null)

            //设置我的
            if (myFile == null)
                myFile = File(skinDirectory, "tab_my@3x.png")
            if (myUnFile == null)
                myUnFile = File(skinDirectory, "tab_my_un@3x.png")

            // When both "my" files exist they are used and the method returns at once, so type is
            // ignored and no avatar is loaded.
            if (myFile!!.exists() && myUnFile!!.exists()) {
                myTabDrawable = createStateListDrawable(
                    createDrawableFromPath(myFile!!.absolutePath),
                    createDrawableFromPath(myUnFile!!.absolutePath)
                )
                myTabDrawable?.setBounds(0, 0, MyApp.dpToPx(24), MyApp.dpToPx(24))
                rb4.setCompoundDrawables(null, myTabDrawable, null, null)
                return
            }

            // With only the checked file present, type is also ignored; the unchecked state falls
            // back to the bundled tabIconResIds[8].
            if (myFile!!.exists()) {
                myTabDrawable = createStateListDrawable(
                    createDrawableFromPath(myFile!!.absolutePath),
                    getDrawableById(context, tabIconResIds[8])
                )
                myTabDrawable?.setBounds(0, 0, MyApp.dpToPx(24), MyApp.dpToPx(24))
                rb4.setCompoundDrawables(null, myTabDrawable, null, null)
            } else {
                if (myUnFile!!.exists()) {
                    // With only the unchecked file present, type chooses the checked image: 1
                    // takes the bundled tabIconResIds[7] and 3 takes the avatar. Any other value
                    // leaves rb4 and myTabDrawable as they were.
                    when (type) {
                        //默认图标
                        1 -> {
                            myTabDrawable = createStateListDrawable(
                                getDrawableById(context, tabIconResIds[7]),
                                createDrawableFromPath(myUnFile!!.absolutePath)
                            )
                            myTabDrawable?.setBounds(0, 0, MyApp.dpToPx(24), MyApp.dpToPx(24))
                            rb4.setCompoundDrawables(null, myTabDrawable, null, null)
                        }

                        //头像
                        3 ->
                            Glide.with(context).asBitmap().load(MyApp.userInfo.head_pic)
                                .into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource1: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        //设置图片尺寸，参数为图片质量的数值越大，图片的质量越好，这样看起来的效果就好
                                        val width = resource1.width
                                        val height = resource1.height
                                        val w = 100.0f
                                        //最终图片的大小为100*100
                                        val h = 100.0f
                                        val matrix = Matrix()
                                        val sx = w / width
                                        val sy = h / height
                                        matrix.postScale(sx, sy)
                                        val newBitmap =
                                            Bitmap.createBitmap(
                                                resource1,
                                                0,
                                                0,
                                                width,
                                                height,
                                                matrix,
                                                false
                                            )
                                        //将bitmap包装为drawable
                                        val scaledBitmapDrawable = ScaledBitmapDrawable(newBitmap)
                                        // myUnFile is read again when the callback runs, not when
                                        // the load starts; since the field is never reset after it
                                        // is first set, it still names the same path.
                                        myTabDrawable = createStateListDrawable(
                                            scaledBitmapDrawable,
                                            createDrawableFromPath(myUnFile!!.absolutePath)
                                        )
                                        myTabDrawable?.setBounds(
                                            0,
                                            0,
                                            MyApp.dpToPx(24),
                                            MyApp.dpToPx(24)
                                        )
                                        rb4.setCompoundDrawables(null, myTabDrawable, null, null)
                                    }
                                })
                    }
                } else {
                    // With neither "my" file present, type 1 uses both bundled images and type 3
                    // pairs the avatar with bundled tabIconResIds[8]; other values leave rb4
                    // unchanged.
                    when (type) {
                        //默认图标
                        1 -> {
                            myTabDrawable = createStateListDrawable(
                                getDrawableById(context, tabIconResIds[7] ),
                                getDrawableById(context, tabIconResIds[8] )
                            )
                            myTabDrawable?.setBounds(0, 0,MyApp.dpToPx(24), MyApp.dpToPx(24))
                            rb4.setCompoundDrawables(null, myTabDrawable, null, null)
                        }

                        //头像
                        3 ->
                            Glide.with(context).asBitmap().load(MyApp.userInfo.head_pic)
                                .into(object : SimpleTarget<Bitmap>() {
                                    // This callback has the same asynchronous timing as the
                                    // others: rb4 changes only when the avatar bitmap arrives.
                                    override fun onResourceReady(
                                        resource1: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        //设置图片尺寸，参数为图片质量的数值越大，图片的质量越好，这样看起来的效果就好
                                        val width = resource1.width
                                        val height = resource1.height
                                        val w = 100.0f
                                        //最终图片的大小为100*100
                                        val h = 100.0f
                                        val matrix = Matrix()
                                        // The avatar is scaled to 100×100 exactly as in
                                        // applyDefaultTabIcons, before it is wrapped and paired
                                        // with the bundled unchecked image.
                                        val sx = w / width
                                        val sy = h / height
                                        matrix.postScale(sx, sy)
                                        val newBitmap =
                                            Bitmap.createBitmap(
                                                resource1,
                                                0,
                                                0,
                                                width,
                                                height,
                                                matrix,
                                                false
                                            )
                                        //将bitmap包装为drawable
                                        val scaledBitmapDrawable = ScaledBitmapDrawable(newBitmap)
                                        myTabDrawable = createStateListDrawable(
                                            scaledBitmapDrawable,
                                            getDrawableById(context, tabIconResIds[8])
                                        )
                                        myTabDrawable?.setBounds(0, 0,MyApp.dpToPx(24), MyApp.dpToPx(24))
                                        rb4.setCompoundDrawables(null, myTabDrawable, null, null)
                                    }
                                })
                    }
                }
            }

        }

        //拖动排序时的震动反馈
        fun vibrate(activity: Activity, milliseconds: Long) {
            // The system Vibrator is fetched on every call; the app needs the VIBRATE permission
            // for vibrate to work, and milliseconds is passed through unchanged as the length of
            // the buzz.
            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(milliseconds)
        }
    }

}
