package cn.com.brirovan.callback;

/**
 * Told the network type after a connectivity change: 1 wifi, 2 mobile, -1 none.
 */
public interface NetTypeCallback {
    void getNetType(int netType);
}
