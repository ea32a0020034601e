/* Stand-in for the cocos2d-android engine, which no registry serves: a button that calls its target's method by name, with itself as the argument. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
    private final Object target;
    private final String selector;

    protected CCMenuItem(Object target, String selector) {
        this.target = target;
        this.selector = selector;
    }

    /** Calls target.selector(this). */
    public void activate() {
        callByName(target, selector, Object.class, this);
    }
}
