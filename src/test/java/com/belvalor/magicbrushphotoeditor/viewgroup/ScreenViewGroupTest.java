/*
 * Lays both piano screen groups out at 1080x1920 with three full-size children and checks that the
 * rows stack top to bottom at full width with the expected heights.
 */
package com.belvalor.magicbrushphotoeditor.viewgroup;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenViewGroupTest {

    /** Adds three match-parent children, lays the group out at 1080x1920 and checks each row. */
    private static void assertRows(ViewGroup group, int... heights) {
        for (int i = 0; i < 3; i++) {
            group.addView(new View(group.getContext()),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        group.layout(0, 0, 1080, 1920);
        // Each expected top is the sum of the heights above it, so any gap or overlap between rows
        // fails.
        int top = 0;
        for (int i = 0; i < 3; i++) {
            View child = group.getChildAt(i);
            assertEquals(1080, child.getWidth());
            assertEquals(top, child.getTop());
            assertEquals(heights[i], child.getHeight());
            top += heights[i];
        }
    }

    @Test
    public void pianoScreenStacksRowsAt182And200Of1280() {
        // 273 and 300 are 182/1280 and 200/1280 of 1920; the last row gets the remaining 1347.
        assertRows(new PianoScreenViewGroup(RuntimeEnvironment.getApplication(), null), 273, 300, 1347);
    }

    @Test
    public void pianoRecordsScreenStacksRowsAt182And150Of1280() {
        // 225 is 150/1280 of 1920, leaving 1422 for the last row.
        assertRows(new PianoRecordsScreenViewGroup(RuntimeEnvironment.getApplication(), null), 273, 225, 1422);
    }
}
