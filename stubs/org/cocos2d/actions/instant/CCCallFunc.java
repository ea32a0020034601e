/* Stand-in for the cocos2d-android engine, which no registry serves: calls the target's method of that name, with no argument, when its turn comes. */
package org.cocos2d.actions.instant;

import org.cocos2d.actions.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCCallFunc extends CCAction {
    protected final Object target;
    protected final String selector;

    protected CCCallFunc(Object target, String selector) {
        super(0);
        this.target = target;
        this.selector = selector;
    }

    public static CCCallFunc action(Object target, String selector) {
        return new CCCallFunc(target, selector);
    }

    @Override
    protected void update(float share) {
        CCNode.callByName(target, selector, null, null);
    }
}
