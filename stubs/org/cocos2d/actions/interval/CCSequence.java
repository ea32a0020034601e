/* Stand-in for the cocos2d-android engine, which no registry serves: runs actions one after another on the same node. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCAction {
    private final CCAction[] actions;
    private int current;

    private CCSequence(CCAction[] actions) {
        super(0);
        this.actions = actions;
    }

    public static CCSequence actions(CCAction... actions) {
        return new CCSequence(actions);
    }

    @Override
    public void start(CCNode node) {
        super.start(node);
        current = 0;
        actions[0].start(node);
    }

    /** An action that ends in this frame hands on to the next at once. */
    @Override
    public boolean step(float dt) {
        while (actions[current].step(dt)) {
            if (++current == actions.length) {
                return true;
            }
            actions[current].start(node);
            dt = 0;
        }
        return false;
    }
}
