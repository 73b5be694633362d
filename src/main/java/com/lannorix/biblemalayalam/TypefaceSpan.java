/*
 * Applies one asset font to a span of text, both when the text is measured and when it is drawn,
 * so that line widths match the glyphs on screen.
 */
package com.lannorix.biblemalayalam;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Draws and measures its text in a typeface loaded from the app's assets. */
public class TypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public TypefaceSpan(Context context, String assetFontName) {
        // The font is read once, when the span is built, and each paint the span touches reuses
        // it.
        typeface = Typeface.createFromAsset(context.getAssets(), assetFontName);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
