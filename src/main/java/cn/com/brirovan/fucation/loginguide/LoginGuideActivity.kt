/*
 * Shows a full-screen guide screen that loops a bundled animation behind two entry buttons, and
 * both buttons lead to MainActivity. onCreate records the first-open flag as false, then wires the
 * buttons and the video. Playback is stopped in onStop and before each navigation, and initVideo
 * runs again in onRestart to reload it. Entering as a guest may first show a notification prompt.
 * Back must be pressed twice within two seconds to leave.
 */
package cn.com.brirovan.fucation.loginguide

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.core.app.NotificationManagerCompat

import app.databinding.LoginGuideBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.activity.MainActivity
import cn.com.brirovan.fragment.NoticeDialogFragment
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.CardTypeUtils
import cn.com.brirovan.util.TextSpanUtils
import cn.com.brirovan.util.ToastHelper

class LoginGuideActivity : BaseActivity() {
    private lateinit var binding: LoginGuideBinding
    /**
     * Holds the raw-resource URI string built in initVideo; startVideoPlayback reloads the view
     * from it.
     */
    private var videoUri : String ?= null
    /**
     * Time in ms of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private var lastBackPressTime = 0L

    /**
     * 初始化视频
     */
    private fun initVideo() {
        //开始播放视频
        videoUri = "android.resource://$packageName/${R.raw.logo_animation_h_android}"
        if (videoUri.isNullOrEmpty()) {
            return
        }
        binding.vv.setVideoURI(Uri.parse(videoUri))
        //监听播放完毕，重新播放
        binding.vv.setOnCompletionListener {
            // When playback completes, the view reloads the same resource path and starts again.
            startVideoPlayback(it)
        }
        //监听视频准备状态，设置回调
        binding.vv.setOnPreparedListener {
            // Once prepared, the player starts and looping is turned on.
            loopVideo(it)
        }// 添加监听
    }

    /**
     * 开启视频播放
     */
    private fun startVideoPlayback(mp: MediaPlayer) {
        binding.vv.setVideoPath(videoUri)
        binding.vv.start()
    }

    /**
     * 循环播放视频
     */
    private fun loopVideo(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
        mediaPlayer.isLooping = true
    }

    private fun initViews() {
        //设置标题
        binding.tvTitle.text = TextSpanUtils.styleLoginGuideTitle(this@LoginGuideActivity)

        // Guest entry stops the video first, then either goes straight to main or shows a
        // non-cancelable notice dialog whose callback decides the next step.
        binding.tvYk.setOnClickListener {
            binding.vv.stopPlayback()
            //通知已开启时直接进入主页
            if (NotificationManagerCompat.from(this@LoginGuideActivity).areNotificationsEnabled()) {
                goToMain()
            } else{
                NoticeDialogFragment.newInstance().apply {
                    this.isCancelable = false
                }.apply {
                    this@LoginGuideActivity.let { this.show(it.supportFragmentManager, "") }
                    this.setCallBackListener { text ->
                        if ("2"==text) {
                            goToMain()
                            CardTypeUtils.openCardType(this@LoginGuideActivity)
                        } else { // 跳转主页
                            goToMain()
                        }
                    }
                }
            }
        }

        binding.tvLoginWithPhone.setOnClickListener {
            // 先关闭播放
            binding.vv.stopPlayback()
            // Unlike goToMain, this intent carries a "des" bundle with arg1 set to
            // "enterloginfromguide".
            val intent = Intent(this@LoginGuideActivity, MainActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString("arg1", "enterloginfromguide")
                this.putExtra("des", bundle)
            }
            startActivity(intent)
            overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
            finish()
        }

    }

    /**
     * Shared exit path: starts MainActivity with a fade and finishes, so back from main cannot
     * return to this guide.
     */
    private fun goToMain() {
        startActivity(Intent(this@LoginGuideActivity, MainActivity::class.java))
        overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha)
        finish()
    }

    /**
     * 刘海全屏适配，让状态栏背景透明，内容区填充。
     */
    fun setCutoutFullscreen() {
        // Cutout mode exists only from API 28, so older devices skip both the cutout setting and
        // these flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // 设置释放，将内容延申到挖孔区域
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // 刘海全屏 - 内容填充刘海和后面的背景区域
            window.attributes = lp
            val decorView = window.decorView
            // Hides the status and navigation bars and lays content out beneath them.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before inflation below, so the inflated views pick up the fullscreen style.
        setTheme(R.style.fullscreen)
        binding = LoginGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.setCutoutFullscreen()

        //设置过首次打开
        CacheHelper.putBoolean(
            MyApp.getAppContext(),
            "isFirstOpen",
            false
        )

        // Both calls need binding, which is assigned just above.
        initViews()
        initVideo()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK === keyCode) {
            // Example: with last at 0, a press at 10000 ms gives 10000 > 2000, so it toasts and
            // records 10000; a press at 11500 gives 1500 and finishes; a press at 12500 would
            // toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis()
                ToastHelper.showThrottledTextToast(getString(R.string.main_quit))
            } else {
                finish()
            }
            // Consuming the key keeps the default back handling from finishing on the first press.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 从 Stopped 状态回来时重新初始化视频
     */
    override fun onRestart() {
        // onStop stopped playback, so the URI and listeners are set again when the activity
        // returns.
        initVideo()
        super.onRestart()
    }

    override fun onStop() {
        binding.vv.stopPlayback()
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the immersive flags each time the window regains focus, so the bars hidden
        // here are hidden again; IMMERSIVE_STICKY needs API 19.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val decorView = window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

}
