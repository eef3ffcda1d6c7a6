/*
 * Draws a BackgroundImageView laid out at 540x960 into a same-sized bitmap and checks that the
 * background's colour reaches every corner and the centre.
 */
package com.belvalor.magicbrushphotoeditor.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundImageViewTest {

    @Test
    public void drawsBackgroundOverWholeView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BackgroundImageView view = new BackgroundImageView(activity, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 540, 960);
        // Matching the layout size makes 539 and 959 the view's last column and row.
        Bitmap shown = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // background.png is one solid colour
        int colour = 0xFF284678;
        // The bitmap starts fully transparent, so any pixel the view leaves unpainted fails
        // against this opaque colour.
        assertEquals(colour, shown.getPixel(0, 0));
        assertEquals(colour, shown.getPixel(539, 0));
        assertEquals(colour, shown.getPixel(0, 959));
        assertEquals(colour, shown.getPixel(539, 959));
        assertEquals(colour, shown.getPixel(270, 480));
    }
}
