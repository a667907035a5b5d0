package cn.com.brirovan.callback;

/**
 * The upload page hears the network type (1 wifi, 2 mobile, -1 none) to decide how to upload.
 */
public interface PhotoPageListener {
    void getNetType(int netType);
}
