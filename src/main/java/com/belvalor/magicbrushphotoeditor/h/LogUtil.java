package com.belvalor.magicbrushphotoeditor.h;

import android.util.Log;

/**
 * Writes debug lines to Android's log.
 */
public class LogUtil {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
