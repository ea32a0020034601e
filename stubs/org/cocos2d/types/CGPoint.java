/* Stand-in for the cocos2d-android engine, which no registry serves: a point in the engine's coordinates, y up. */
package org.cocos2d.types;

public class CGPoint {
    public float x;
    public float y;

    private CGPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static CGPoint ccp(float x, float y) {
        return new CGPoint(x, y);
    }
}
