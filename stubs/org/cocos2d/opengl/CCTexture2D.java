/* Stand-in for the cocos2d-android engine, which no registry serves: the pixel size of an image in the assets, read with BitmapFactory; nothing is uploaded. */
package org.cocos2d.opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.nodes.CCDirector;

public class CCTexture2D {
    private final int width;
    private final int height;

    public CCTexture2D(String file) {
        try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        } catch (IOException e) {
            throw new IllegalArgumentException("no asset " + file, e);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
