/*
 * Draws a 52-key keyboard strip and lets the user drag a ten-key-wide window along it. onLayout
 * derives the key sizes from the view width and rebuilds the key type list. onDraw paints white
 * keys from that list, overlays black keys between them and dims every key outside the window.
 * Touches move the window and report its first key to a PianoKeyListener, which must be set
 * through setPianoView before the first touch.
 */
package com.belvalor.magicbrushphotoeditor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belvalor.magicbrushphotoeditor.R;
import com.belvalor.magicbrushphotoeditor.h.PianoBitmapLoader;

import java.util.Vector;

public class PianoFullStripView extends View {
    private Bitmap keyBitmap;

    private PianoKeyListener pianoKeyListener;
    /**
     * keyWidth is the view width split into 52 equal slots; moveX and touchX hold the x of the
     * latest press or drag.
     */
    private float keyWidth, moveX, touchX;
    private float blackKeyWidth;
    private float blackKeyStartX;
    /**
     * Left x, in pixels, of the undimmed ten-key window. It is reset to 25 key widths on every
     * layout and then moved by touches.
     */
    private float scrollOffset;
    private Paint paint;
    private Bitmap scrollBitmap;
    /**
     * One entry per white key, read by index in onDraw. An entry of 3 means no black key is drawn
     * to that key's right.
     */
    private Vector<Integer> keySequence;
    private Bitmap blackKeyBitmap;

    public PianoFullStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollOffset = 0.0f;
        this.blackKeyStartX = 0.0f;
        this.paint = new Paint();
        this.keySequence = new Vector<>();
    }

    // key types of the 52 white keys of a full keyboard, left to right
    private void buildKeySequence() {
        // Cleared first because onLayout calls this on every layout pass. Appending again without
        // clearing would grow the list past 52 and push keys beyond the right edge.
        this.keySequence.removeAllElements();
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(1));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(2));
        this.keySequence.add(Integer.valueOf(3));
        this.keySequence.add(Integer.valueOf(4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        float startX = 0;
        // Each white key fills one keyWidth slot at full height, starting from x = 0. The slot
        // still advances when no bitmap comes back for a type, so later keys keep their positions.
        for (int i = 0; i < this.keySequence.size(); i++) {
            try {
                int keyType = this.keySequence.get(i).intValue();
                this.keyBitmap = PianoBitmapLoader.getKeyBitmap(keyType, getContext());
                if (this.keyBitmap != null) {
                    try {
                        float endX = startX + this.keyWidth;
                        float endY = (float) getHeight();
                        canvas.drawBitmap(this.keyBitmap, null, new RectF(startX, 0.0f, endX, endY), null);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                startX += this.keyWidth;
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // Black keys start three quarters into the first key, are half a key wide and reach 53% of
        // the height, so each one is centred on the boundary between key i and key i+1. With
        // keyWidth 20, the first spans x 15 to 25 around the boundary at 20. The last key is
        // skipped because it has no right neighbour.
        float startX2 = this.blackKeyStartX;
        for (int i2 = 0; i2 < this.keySequence.size() - 1; i2++) {
            try {
                if (this.keySequence.get(i2).intValue() != 3 && this.blackKeyBitmap != null) {
                    try {
                        float endX2 = startX2 + this.blackKeyWidth;
                        float endY2 = (float) (getHeight() * 0.53d);
                        canvas.drawBitmap(this.blackKeyBitmap, null, new RectF(startX2, 0.0f, endX2, endY2), null);
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
                startX2 += this.keyWidth;
            } catch (Exception e6) {
                e6.printStackTrace();
            }
        }
        // dim every key outside the visible ten-key window
        float startX3 = 0;
        int i3 = 0;
        while (i3 < this.keySequence.size()) {
            try {
                // Only a key's left edge is tested, so a key starting left of scrollOffset is
                // dimmed entirely even if part of it lies inside the window. With keyWidth 20 and
                // scrollOffset 200, only keys 10 to 19 (left edges 200 to 380) stay undimmed.
                if ((startX3 < this.scrollOffset || startX3 >= this.scrollOffset + (this.keyWidth * 10.0f)) && this.scrollBitmap != null) {
                    try {
                        this.paint.setAlpha(150);
                        float endX3 = startX3 + this.keyWidth;
                        float endY3 = (float) getHeight();
                        canvas.drawBitmap(this.scrollBitmap, null, new RectF(startX3, 0.0f, endX3, endY3), this.paint);
                    } catch (Exception e8) {
                        e8.printStackTrace();
                    }
                }
                startX3 += this.keyWidth;
                i3++;
            } catch (Exception e9) {
                e9.printStackTrace();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        buildKeySequence();
        // Geometry is recomputed on every layout, so a change of width rescales the whole strip.
        this.keyWidth = ((float) getWidth()) / 52.0f;
        this.scrollOffset = 30.0f * this.keyWidth;
        // The initial window starts 30 - 5 = 25 key widths from the left edge.
        this.scrollOffset -= 5.0f * this.keyWidth;
        this.blackKeyStartX = (float) (this.keyWidth * 0.75d);
        this.blackKeyWidth = ((float) (this.keyWidth * 0.25d)) * 2.0f;
        // The overlay and black key bitmaps are fetched once per layout, while white key bitmaps
        // are fetched inside onDraw.
        this.scrollBitmap = PianoBitmapLoader.getBitmap(R.drawable.scroll_bg, getContext());
        this.blackKeyBitmap = PianoBitmapLoader.getBitmap(R.drawable.black_key, getContext());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press centres the ten-key window on the finger. In the middle zone the window's left
        // edge is x minus five keys, and the start key is that offset in whole keys plus one. Near
        // the right edge the window is pinned to the last ten keys, and near the left edge to the
        // first ten. Example with width 1040 and keyWidth 20: x 300 gives offset 200 and key 11, x
        // 1000 (at least 940) gives offset 840 and key 42, and x 50 gives offset 0 and key 0.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                this.touchX = (float) ((int) event.getX());
                if (this.touchX > ((float) ((int) (this.keyWidth * 5.0f))) && this.touchX < ((float) (getWidth() - ((int) (this.keyWidth * 5.0f))))) {
                    this.scrollOffset = this.touchX - (this.keyWidth * 5.0f);
                    // scrollOffset is assigned before the listener call, so if no listener was set
                    // the exception is caught and printed, but the window still moves.
                    this.pianoKeyListener.setStartKey(((int) (this.scrollOffset / this.keyWidth)) + 1);
                } else if (this.touchX >= ((float) (getWidth() - ((int) (this.keyWidth * 5.0f))))) {
                    this.scrollOffset = (float) (getWidth() - ((int) (this.keyWidth * 10.0f)));
                    this.pianoKeyListener.setStartKey((int) (this.scrollOffset / this.keyWidth));
                } else {
                    this.scrollOffset = 0.0f;
                    this.pianoKeyListener.setStartKey((int) (this.scrollOffset / this.keyWidth));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Dragging applies the same three cases as a press, but uses the unrounded x.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                this.moveX = event.getX();
                this.touchX = this.moveX;
                if (this.touchX > ((float) ((int) (this.keyWidth * 5.0f))) && this.touchX < ((float) (getWidth() - ((int) (this.keyWidth * 5.0f))))) {
                    this.scrollOffset = this.touchX - (this.keyWidth * 5.0f);
                    this.pianoKeyListener.setStartKey(((int) (this.scrollOffset / this.keyWidth)) + 1);
                } else if (this.touchX >= ((float) (getWidth() - ((int) (5.0f * this.keyWidth))))) {
                    this.scrollOffset = (float) (getWidth() - ((int) (10.0f * this.keyWidth)));
                    this.pianoKeyListener.setStartKey((int) (this.scrollOffset / this.keyWidth));
                } else {
                    this.scrollOffset = 0.0f;
                    this.pianoKeyListener.setStartKey((int) (this.scrollOffset / this.keyWidth));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Redraws after every event and returns true to consume the gesture, so ACTION_MOVE events
        // keep arriving after the press.
        invalidate();
        return true;
    }

    /**
     * Stores the listener that onTouchEvent notifies each time the window's start key is
     * recomputed.
     */
    public void setPianoView(PianoKeyListener listener) {
        this.pianoKeyListener = listener;
    }
}
