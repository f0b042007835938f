package com.lordarel.mathematician.oddlittlegame;

import android.graphics.Color;

/**
 * Colours of the game. Along the 1000 UPs the hue walks from red through green and blue to
 * purple; saturation and brightness stay middling so black and white text both stay readable.
 */
public class ColorStory {

    // Index 0 is red and 999 purple; indexes outside 0 to 999 wrap around the hue circle.
    static int getColorFromIndex(float index) {
        float hue = (index * 0.3f % 360 + 360) % 360;
        return Color.HSVToColor(new float[]{hue, 0.35f, 0.6f});
    }

    // A button that can't buy yet.
    static int getGrey() {
        return Color.rgb(128, 128, 128);
    }

    static int getRed() {
        return Color.rgb(200, 90, 90);
    }

    static int getGreen() {
        return Color.rgb(90, 170, 90);
    }

    // An opaque grey, from 0 (black) to 255 (white).
    static int getWhole(float shade) {
        return Color.rgb((int) shade, (int) shade, (int) shade);
    }
}
