/*
 * Screen shown after a scan fails. It offers an underlined retry link that reopens the camera
 * scanner. When the scanner returns data, this screen hands it to QrCodeUtils and closes.
 * Launching the scanner and checking its result share request code 203.
 */
package cn.com.brirovan.activity

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.brirovan.R
import cn.com.brirovan.util.PermissionUtil
import cn.com.brirovan.util.QrCodeUtils

import com.android.zxing.CustomizeUIActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 扫码错误页
 */
class ScanWrongResultActivity : BaseActivity() {
    lateinit var backText: TextView
    lateinit var title: TextView
    private lateinit var scanReload: TextView
    lateinit var backImg: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_wrong_result)
        backText = findViewById<View>(R.id.head_view_back_t) as TextView
        backImg = findViewById<View>(R.id.head_view_back) as ImageView
        title = findViewById<View>(R.id.head_view_title) as TextView
        scanReload = findViewById<View>(R.id.scan_reload) as TextView
        // Only the back icon is used in the shared header; the text back button is hidden.
        backText.visibility = View.GONE
        title.visibility = View.VISIBLE
        title.setText(R.string.scan_result)
        backImg.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // This flag draws the retry text underlined, like a link.
        scanReload.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        scanReload.setOnClickListener { view ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtil.requestPermission(
                    this,
                    object : PermissionUtil.PermissionCallback {
                        override fun onSuccess() {
                            // 相机权限申请成功
                            val intent = Intent(
                                this@ScanWrongResultActivity,
                                CustomizeUIActivity::class.java
                            )
                            startActivityForResult(intent, 203)
                        }

                        // If the camera is denied, the click does nothing beyond being tracked.
                        override fun onDenied() {}
                    },
                    Manifest.permission.CAMERA
                )
            } else {
                startActivityForResult(
                    Intent(this, CustomizeUIActivity::class.java),
                    203
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the scanner launched above is handled. Returned data is passed on whatever
        // resultCode is, while a null intent leaves this screen open.
        if (requestCode == 203) {
            if (data != null) {
                QrCodeUtils.handleShareIntent(data, this@ScanWrongResultActivity)
                finish()
            }
        }
    }
}
