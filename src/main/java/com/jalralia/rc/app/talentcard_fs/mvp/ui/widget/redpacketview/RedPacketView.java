/*
 * Animates up to ten falling packets by redrawing itself frame after frame. startRain sets the
 * raining flag and posts a fill; each onDraw then moves every packet down by its speed, drops
 * those below the bottom, paints the rest and, while raining, refills and invalidates again to
 * schedule the next frame. Clearing the flag ends that loop, so paused packets stay put until
 * stopRainNow clears them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.redpacketview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The red-packet rain: packets fall from the top while it rains; a tap on one hands it to the
 * listener. pauseRain freezes the packets, stopRainNow clears them.
 */
public class RedPacketView extends View {
    private static final int PACKET_COUNT = 10;
    private final List<RedPacket> redPackets = new ArrayList<>();
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean raining;
    private OnRedPacketClickListener onRedPacketClickListener;

    public RedPacketView(Context context) {
        super(context);
    }

    public RedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRedPacketClickListener(OnRedPacketClickListener onRedPacketClickListener) {
        this.onRedPacketClickListener = onRedPacketClickListener;
    }

    public void startRain() {
        raining = true;
        // Posted so getWidth is read later rather than at the call, when the view may not be laid
        // out yet; with width 0 every packet would start at x below 1.
        post(this::fillRain);
    }

    public void pauseRain() {
        raining = false;
    }

    public void stopRainNow() {
        raining = false;
        redPackets.clear();
        invalidate();
    }

    /**
     * Only adds packets up to ten, so calling it every frame replaces those that fell out without
     * growing the list; its invalidate keeps the frame loop going.
     */
    private void fillRain() {
        float density = getResources().getDisplayMetrics().density;
        while (redPackets.size() < PACKET_COUNT) redPackets.add(new RedPacket(random, getWidth(), density));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Iterator<RedPacket> it = redPackets.iterator(); it.hasNext(); ) {
            RedPacket packet = it.next();
            if (raining) packet.y += packet.speed;
            // The top edge is compared, so a packet is removed only once it is fully below the
            // view; new packets start above the top and fall in.
            if (packet.y > getHeight()) {
                it.remove();
                continue;
            }
            paint.setColor(Color.parseColor("#E53935"));
            canvas.drawRoundRect(packet.x, packet.y, packet.x + packet.width, packet.y + packet.height, packet.width / 8, packet.width / 8, paint);
            paint.setColor(Color.parseColor("#FFCA28"));
            canvas.drawCircle(packet.x + packet.width / 2, packet.y + packet.height / 2, packet.width / 5, paint);
        }
        if (raining) {
            fillRain();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps are ignored while paused; the first packet in list order under the finger is
        // reported and stays in the list.
        if (event.getAction() == MotionEvent.ACTION_DOWN && raining) {
            for (RedPacket packet : redPackets) {
                if (packet.contains(event.getX(), event.getY())) {
                    if (onRedPacketClickListener != null) onRedPacketClickListener.onRedPacketClickListener(packet);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnRedPacketClickListener {
        void onRedPacketClickListener(RedPacket redPacket);
    }
}
