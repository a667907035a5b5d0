package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

import com.android.jzvd.JZVideoPlayer;

/**
 * The JieCao video player, the earlier name of the bundled JiaoZi player: a surface with a
 * start / pause button, a fullscreen button and a progress bar. It plays as
 * {@link com.android.jzvd.JZVideoPlayer} does; a subclass gives its layout with getLayoutId.
 */
public class JCVideoPlayer extends JZVideoPlayer {

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
