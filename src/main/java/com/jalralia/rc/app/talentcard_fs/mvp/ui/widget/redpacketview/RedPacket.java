package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.redpacketview;

import java.util.Random;

/**
 * One falling red packet of the rain: its place, size and falling speed (px per frame).
 */
public class RedPacket {
    float x;
    float y;
    final float width;
    final float height;
    final float speed;

    RedPacket(Random random, int viewWidth, float density) {
        width = (40 + random.nextInt(20)) * density;
        height = width * 1.3f;
        x = random.nextFloat() * Math.max(1, viewWidth - width);
        y = -height - random.nextInt(Math.max(1, (int) (400 * density)));
        speed = (3 + random.nextFloat() * 4) * density;
    }

    boolean contains(float touchX, float touchY) {
        return touchX >= x && touchX <= x + width && touchY >= y && touchY <= y + height;
    }
}
