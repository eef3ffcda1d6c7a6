package com.belvalor.magicbrushphotoeditor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PianoFullStripViewTest {

    /** A strip laid out at 1040x100, so each of the 52 key slots is 20 px wide. */
    private static PianoFullStripView strip() {
        PianoFullStripView strip = new PianoFullStripView(RuntimeEnvironment.getApplication(), null);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1040, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1040, 100);
        return strip;
    }

    private static boolean touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        return view.onTouchEvent(MotionEvent.obtain(now, now, action, x, 50, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawsKeysAndDimsOutsideWindow() {
        Bitmap shown = Bitmap.createBitmap(1040, 100, Bitmap.Config.ARGB_8888);
        strip().draw(new Canvas(shown));
        // slot 30 (C, type 1) is inside the window 25..34: its white key shows as it is
        assertEquals(0xFFFFECEC, shown.getPixel(30 * 20 + 10, 90));
        // slot 5 (F, type 1) is outside it: the same key under mid-grey scroll_bg at alpha 150
        int dimmed = shown.getPixel(5 * 20 + 10, 90);
        assertNotEquals(0xFFFFECEC, dimmed);
        assertTrue((dimmed & 0xFF) > 0x80 && (dimmed & 0xFF) < 0xEC);
        // slot 26 (F, type 1) has a black key over its right edge; slot 25 (E, type 3) has none
        assertEquals(0xFF141414, shown.getPixel(26 * 20 + 17, 10));
        assertEquals(0xFFECECFF, shown.getPixel(25 * 20 + 17, 10));
    }

    @Test
    public void touchMovesWindowAndReportsStartKey() {
        PianoFullStripView strip = strip();
        assertTrue(touch(strip, MotionEvent.ACTION_DOWN, 300));
        List<Integer> startKeys = new ArrayList<>();
        strip.setPianoView(startKeys::add);
        touch(strip, MotionEvent.ACTION_DOWN, 300);
        touch(strip, MotionEvent.ACTION_DOWN, 50);
        touch(strip, MotionEvent.ACTION_DOWN, 1000);
        touch(strip, MotionEvent.ACTION_MOVE, 620);
        assertEquals(List.of(11, 0, 42, 27), startKeys);
    }
}
