/* Stand-in for the cocos2d-android engine, which no registry serves: an image node whose size is its asset's pixel size; nothing is drawn. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

public class CCSprite extends CCNode {
    private final CCTexture2D texture;

    private CCSprite(CCTexture2D texture) {
        this.texture = texture;
        setContentSize(texture.getWidth(), texture.getHeight());
    }

    /** A sprite of the image src/main/assets/file. */
    public static CCSprite sprite(String file) {
        return new CCSprite(new CCTexture2D(file));
    }

    public CCTexture2D getTexture() {
        return texture;
    }

    /** Flipping is the device's to draw, so nothing here keeps it. */
    public void setFlipX(boolean flipX) {
    }
}
