/*
 * Draws one background drawable stretched to fill the view. The image is decoded during layout,
 * once the view's size is known, into a static field. Because the field is static, every instance
 * shares the image, and later layouts skip decoding while it is non-null. onDraw only scales and
 * paints what is already decoded, and it draws nothing while the bitmap is null.
 */
package com.belvalor.magicbrushphotoeditor.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.belvalor.magicbrushphotoeditor.R;
import com.belvalor.magicbrushphotoeditor.h.BitmapDecoder;
import com.belvalor.magicbrushphotoeditor.h.LogUtil;

public class BackgroundImageView extends View {
    /**
     * Static and never cleared here, so after the first successful decode a change of size or
     * orientation does not trigger a new decode.
     */
    private static Bitmap backgroundBitmap;
    /**
     * Copied from getWidth/getHeight in onLayout and used as the decode targets.
     */
    private int viewHeight, viewWidth;

    public BackgroundImageView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }

    @Override
    protected void onDraw(Canvas c) {
        if (backgroundBitmap != null) {

            try {
                // Scaling by view width / bitmap
                // width and view height / bitmap height fills the view exactly without keeping the
                // aspect ratio. For example, a 540x960 bitmap in a 1080x1920 view is scaled by 2
                // on both axes.
                float width = getWidth();
                float height = getHeight();
                // Both orientation branches build the same fill-the-view matrix. A failure in
                // either branch is caught and printed, which leaves that frame without a
                // background.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    try {
                        Matrix matrix = new Matrix();
                        matrix.reset();
                        matrix.postScale(width / backgroundBitmap.getWidth(), height / backgroundBitmap.getHeight());
                        Paint p = new Paint();
                        c.drawBitmap(backgroundBitmap, matrix, p);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Matrix matrix = new Matrix();
                        matrix.reset();
                        matrix.postScale(width / backgroundBitmap.getWidth(), height / backgroundBitmap.getHeight());
                        Paint p2 = new Paint();
                        c.drawBitmap(backgroundBitmap, matrix, p2);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                try {
                    Paint paint = new Paint();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.RED);
                } catch (NumberFormatException e3) {
                    e3.printStackTrace();
                }
            } catch (NumberFormatException e4) {
                e4.printStackTrace();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are already assigned when onLayout runs, which is why decoding waits until here
        // rather than running in the constructor, where the size is still zero.
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();

        if (backgroundBitmap == null) {
            try {
                // In landscape the target size is passed as height then width, the reverse of the
                // portrait branch. The 90% test below also compares the bitmap's width with the
                // view height and its height with the view width.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    try {
                        backgroundBitmap = BitmapDecoder.decodeSampledBitmap(getResources(), R.drawable.background,
                                this.viewHeight, this.viewWidth);
                        // decode again at a larger size when the result is much smaller than the view
                        if (backgroundBitmap != null && backgroundBitmap.getWidth() < ((double) this.viewHeight) * 0.9d
                                && backgroundBitmap.getHeight() < ((double) this.viewWidth) * 0.9d) {
                            try {
                                // The first result is recycled before it is replaced, so its pixel
                                // memory is released right away.
                                backgroundBitmap.recycle();
                                backgroundBitmap = BitmapDecoder.decodeSampledBitmap(getResources(),
                                        R.drawable.background, (int) (((double) this.viewHeight) * 1.5d),
                                        (int) (((double) this.viewWidth) * 1.5d));
                            } catch (Exception re) {
                                re.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {


                    try {
                        Log.d("requird width -- ", this.viewWidth + " -- " + this.viewHeight);
                        // Portrait passes the view's width and height in their natural order.
                        backgroundBitmap = BitmapDecoder.decodeSampledBitmap(getResources(), R.drawable.background,
                                this.viewWidth, this.viewHeight);
                        // decode again at a larger size when the result is much smaller than the view
                        if (backgroundBitmap != null && backgroundBitmap.getWidth() < ((double) this.viewWidth) * 0.9d
                                && backgroundBitmap.getHeight() < ((double) this.viewHeight) * 0.9d) {
                            // Both sides must be under 90% for the larger retry to run. For
                            // example, a 1080x1920 view whose first decode is 540x960 gives 540 <
                            // 972 and 960 < 1728, so it is decoded again with targets 1620 and
                            // 2880. A 1000x1900 result is kept, because 1000 is not below 972.
                            try {
                                backgroundBitmap.recycle();
                                backgroundBitmap = BitmapDecoder.decodeSampledBitmap(getResources(),
                                        R.drawable.background, (int) (((double) this.viewWidth) * 1.5d),
                                        (int) (((double) this.viewHeight) * 1.5d));
                            } catch (Exception re2) {
                                re2.printStackTrace();
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }


                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // Logs the final decoded size, which shows whether the 1.5x retry ran.
        if (backgroundBitmap != null) {
            try {
                LogUtil.log("bit width -- ", backgroundBitmap.getWidth() + " -- " + backgroundBitmap.getHeight());
            } catch (Exception e_bit) {
                e_bit.printStackTrace();
            }
        }
    }
}
