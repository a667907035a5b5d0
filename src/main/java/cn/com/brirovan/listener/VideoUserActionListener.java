package cn.com.brirovan.listener;

import com.android.jzvd.JZUserAction;

/**
 * Receives the list videos' user actions (start, pause, full screen ...); the home feed registers
 * it with JZVideoPlayer.setJzUserAction and does nothing more with them.
 */
public class VideoUserActionListener implements JZUserAction {

    @Override
    public void onEvent(int type, Object url, int screen, Object... objects) {
    }
}
