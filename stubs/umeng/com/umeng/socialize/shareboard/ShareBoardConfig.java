// Stand-in for Umeng's ShareBoardConfig: where the share board shows.
package com.umeng.socialize.shareboard;

/**
 * Keeps only the board position, unlike Umeng's fuller config.
 */
public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int SHAREBOARD_POSITION_CENTER = 2;
    private int position = SHAREBOARD_POSITION_BOTTOM;

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public int getShareboardPostion() {
        return position;
    }
}
