/* Stand-in for the cocos2d-android engine, which no registry serves: a line of text measured with Paint in the named system font; nothing is drawn. */
package org.cocos2d.nodes;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
    private final Paint paint = new Paint();
    private String string;

    private CCLabel(String string, String fontName, float fontSize) {
        paint.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
        paint.setTextSize(fontSize);
        setString(string);
    }

    public static CCLabel makeLabel(String string, String fontName, float fontSize) {
        return new CCLabel(string, fontName, fontSize);
    }

    /** Changes the text and measures it again. */
    public void setString(String string) {
        this.string = string;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        setContentSize(paint.measureText(string), metrics.descent - metrics.ascent);
    }

    public String getString() {
        return string;
    }

    /** The colour is the device's to draw, so nothing here keeps it. */
    public void setColor(ccColor3B color) {
    }
}
