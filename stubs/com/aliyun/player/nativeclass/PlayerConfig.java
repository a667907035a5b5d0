// Stand-in for com.aliyun.player.nativeclass.PlayerConfig (Aliyun player SDK, vendor-only, not reachable here).
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mStartBufferDuration = 500;
    public int mHighBufferDuration = 3000;
    public int mMaxBufferDuration = 50000;
    public int mMaxDelayTime = 5000;
    public int mNetworkTimeout = 15000;
    public int mMaxProbeSize = -1;
    public String mReferrer;
    public String mHttpProxy;
    public int mNetworkRetryCount = 2;
    public boolean mEnableSEI;
    public boolean mClearFrameWhenStop;
}
