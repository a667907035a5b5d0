package com.brirovan.aliyunplayer.constants;

import com.aliyun.player.IPlayer;

/**
 * Player settings shared by every player screen (live, video news, downloads). Screens set the
 * source (type + URL or play-auth) and read the options when they build a player view.
 */
public class GlobalPlayerConfig {

    /** How the next video is addressed: a plain URL or a VOD play-auth credential. */
    public enum PLAYTYPE {
        URL, AUTH, STS, MPS, DEFAULT
    }

    /** Preferred bit rate for multi-rate (HLS) sources; value in bit/s, -1 = adaptive. */
    public enum BandWidth {
        AUTO(-1), LD(500_000), SD(1_000_000), HD(2_000_000), FD(4_000_000);

        private final int value;

        BandWidth(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static PLAYTYPE playType = PLAYTYPE.DEFAULT;
    public static String playUrl = "";
    public static String playAuth = "";

    public static boolean enableHardwareDecoder = true;
    public static IPlayer.RotateMode renderRotate = IPlayer.RotateMode.ROTATE_0;
    public static IPlayer.RotateMode rotateMode = IPlayer.RotateMode.ROTATE_0;
    public static IPlayer.MirrorMode mirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
    public static BandWidth bandWidth = BandWidth.AUTO;
    public static BandWidth defaultBandWidth = BandWidth.AUTO;
    public static boolean fullScreen = false;

    /** Sub-directories (under the app's storage base dir) for downloads and the encryption file. */
    public static String downloadDir = "/download/";
    public static String encryptDir = "/encrypt/";

    /** Buffering and network options copied into the player's PlayerConfig. */
    public static class PlayerSettings {
        public static int startBufferDuration = 500;
        public static int highBufferDuration = 3000;
        public static int maxBufferDuration = 50000;
        public static int maxDelayTime = 5000;
        public static int networkTimeout = 15000;
        public static int maxProbeSize = -1;
        public static String referrer = "";
        public static String httpProxy = "";
        public static int networkRetryCount = 2;
        public static boolean enableSei = false;
        public static boolean clearFrameWhenStop = false;
        public static boolean autoPlay = true;
        public static boolean loop = false;
        public static boolean cacheEnabled = false;
        public static boolean playInBackground = false;
    }
}
