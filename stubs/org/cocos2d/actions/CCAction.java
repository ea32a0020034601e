/* Stand-in for the cocos2d-android engine, which no registry serves: an action that a node runs over a span of seconds, moved on by the frames. */
package org.cocos2d.actions;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
    private final float duration;
    private float elapsed;
    protected CCNode node;

    protected CCAction(float duration) {
        this.duration = duration;
    }

    /** Called as the node runs the action. */
    public void start(CCNode node) {
        this.node = node;
        elapsed = 0;
    }

    /** Brings the node to the given share, 0 to 1, of the action's course. */
    protected void update(float share) {
    }

    /** Moves the action dt seconds on; true once it is over. */
    public boolean step(float dt) {
        elapsed += dt;
        update(elapsed >= duration ? 1 : elapsed / duration);
        return elapsed >= duration;
    }
}
