package cn.com.brirovan.util;

import android.Manifest;

/**
 * 全局常量与开关
 */
public class AppConstants {

    /** 调试开关: 为 true 时显示服务端的调试提示, 服务端可通过通知关掉 */
    public static boolean isDebugFlag = false;

    /** 读写存储的权限 */
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** 发布作品需要的权限: 相机、录音与存储 */
    public static final String[] PUBLISH_PERMISSION = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** the app's folder on the shared storage (cover pictures, recorded videos) */
    public static final String APP_DIR_NAME = "brirovan";
    public static final String APP_DIR = APP_DIR_NAME;

    /** pictures and videos the app made itself live here; the picker leaves them out */
    public static final String EXCLUDED_PIC_PATH = "/" + APP_DIR_NAME + "/";
    public static final String IMAGE_EXCLUDE_PATH = EXCLUDED_PIC_PATH;
    public static final String EXCLUDED_VIDEO_PATH = EXCLUDED_PIC_PATH;
    public static final String VIDEO_EXCLUDE_PATH = EXCLUDED_PIC_PATH;

    private AppConstants() {
    }
}
