/* Stand-in for the cocos2d-android engine, which no registry serves: a node that may take touches. */
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
    private boolean touchEnabled;

    public void setIsTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /** A touch-up on the view, y down from the top; true when the layer took it. */
    public boolean ccTouchesEnded(MotionEvent event) {
        return false;
    }
}
