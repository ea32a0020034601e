/* Stand-in for the cocos2d-android engine, which no registry serves: calls the target's method of that name with the node that runs it, when its turn comes. */
package org.cocos2d.actions.instant;

import org.cocos2d.nodes.CCNode;

public class CCCallFuncN extends CCCallFunc {
    private CCCallFuncN(Object target, String selector) {
        super(target, selector);
    }

    public static CCCallFuncN action(Object target, String selector) {
        return new CCCallFuncN(target, selector);
    }

    @Override
    protected void update(float share) {
        CCNode.callByName(target, selector, Object.class, node);
    }
}
