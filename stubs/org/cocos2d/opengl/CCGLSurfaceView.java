/*
 * Stand-in for the cocos2d-android engine, which no registry serves: a plain view that draws nothing and
 * hands each touch-up to the touch-enabled layers of the running scene, menus among them.
 */
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends View {
    public CCGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            List<CCLayer> layers = new ArrayList<CCLayer>();
            collectTouchLayers(CCDirector.sharedDirector().getRunningScene(), layers);
            for (CCLayer layer : layers) {
                layer.ccTouchesEnded(event);
            }
        }
        return true;
    }

    private static void collectTouchLayers(CCNode node, List<CCLayer> layers) {
        if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled()) {
            layers.add((CCLayer) node);
        }
        for (CCNode child : node.getChildren()) {
            collectTouchLayers(child, layers);
        }
    }
}
