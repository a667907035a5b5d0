// Stand-in for com.aliyun.downloader.DownloaderConfig (Aliyun player SDK, vendor-only, not reachable here).
package com.aliyun.downloader;

public class DownloaderConfig {
    public int mConnectTimeoutS;
    public long mNetworkTimeoutMs;
}
