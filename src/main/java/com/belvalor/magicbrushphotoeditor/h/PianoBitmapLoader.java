package com.belvalor.magicbrushphotoeditor.h;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.belvalor.magicbrushphotoeditor.R;

/**
 * Decodes the piano's drawables once each and hands back the same bitmap after that.
 */
public class PianoBitmapLoader {
    // white-key images by key type 1 to 4: black key on the right only, on both sides, on the
    // left only, on neither
    private static final int[] KEY_IDS = {R.drawable.white_key_1, R.drawable.white_key_2,
            R.drawable.white_key_3, R.drawable.white_key_4};
    private static final SparseArray<Bitmap> bitmaps = new SparseArray<>();

    public static Bitmap getKeyBitmap(int keyType, Context context) {
        if (keyType < 1 || keyType > KEY_IDS.length) {
            return null;
        }
        return getBitmap(KEY_IDS[keyType - 1], context);
    }

    public static Bitmap getBitmap(int resId, Context context) {
        Bitmap bitmap = bitmaps.get(resId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            bitmaps.put(resId, bitmap);
        }
        return bitmap;
    }
}
