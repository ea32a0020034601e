/* Stand-in for the cocos2d-android engine, which no registry serves: a layer of buttons placed around its own position. */
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCMenu extends CCLayer {
    private CCMenu(CCMenuItem[] items) {
        setIsTouchEnabled(true);
        for (CCMenuItem item : items) {
            addChild(item);
        }
    }

    public static CCMenu menu(CCMenuItem... items) {
        return new CCMenu(items);
    }

    /** Activates the item whose scaled box, centred on its place, holds the touch. */
    @Override
    public boolean ccTouchesEnded(MotionEvent event) {
        CGPoint touch = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
        CGPoint origin = getPosition();
        for (CCNode item : getChildren()) {
            CGPoint at = item.getPosition();
            CGSize size = item.getContentSize();
            if (Math.abs(touch.x - origin.x - at.x) <= size.width * item.getScaleX() / 2
                    && Math.abs(touch.y - origin.y - at.y) <= size.height * item.getScaleY() / 2) {
                ((CCMenuItem) item).activate();
                return true;
            }
        }
        return false;
    }
}
