/*
 * Checks the sample size BitmapDecoder picks for a 36x64 drawable, once where halving fits the
 * request and once where it can't.
 */
package com.belvalor.magicbrushphotoeditor.h;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.belvalor.magicbrushphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapDecoderTest {

    @Test
    public void samplesByLargestPowerOfTwoThatStaysAtOrAboveRequest() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // background.png is 36x64
        Bitmap quarter = BitmapDecoder.decodeSampledBitmap(res, R.drawable.background, 9, 16);
        // Sample size goes 1, 2, 4 (9x16 still meets 9x16) and stops, since 36/8 is 4.
        assertEquals(9, quarter.getWidth());
        assertEquals(16, quarter.getHeight());
        // 36/2 is 18, already below 100, so sampling stays at 1.
        Bitmap whole = BitmapDecoder.decodeSampledBitmap(res, R.drawable.background, 100, 200);
        assertEquals(36, whole.getWidth());
        assertEquals(64, whole.getHeight());
    }
}
