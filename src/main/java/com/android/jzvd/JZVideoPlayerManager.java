package com.android.jzvd;

/**
 * Keeps track of the one player that may play at a time.
 */
public class JZVideoPlayerManager {

    /**
     * Set by the home feed: 0 while its view is being built, 1 once it has resumed.
     */
    public static int homeState;

    private static JZVideoPlayer currentPlayer;

    private JZVideoPlayerManager() {
    }

    static JZVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    static void setCurrentPlayer(JZVideoPlayer player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.onCompletion();
        }
        currentPlayer = player;
    }

    /**
     * Stops the playing video, if any.
     */
    public static void completeAll() {
        if (currentPlayer != null) {
            currentPlayer.onCompletion();
            currentPlayer = null;
        }
    }
}
