package com.belvalor.magicbrushphotoeditor.views;

/**
 * Receives the start key of PianoFullStripView's ten-key window. The library's caller implements it
 * and hands it in through PianoFullStripView.setPianoView.
 */
public interface PianoKeyListener {

    void setStartKey(int startKey);
}
