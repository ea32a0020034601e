/* Stand-in for the cocos2d-android engine, which no registry serves: moves a node in a straight line, at an even pace, from where it is when the action starts. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.CCAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCAction {
    private final CGPoint end;
    private CGPoint begin;

    private CCMoveTo(float duration, CGPoint end) {
        super(duration);
        this.end = end;
    }

    public static CCMoveTo action(float duration, CGPoint position) {
        return new CCMoveTo(duration, position);
    }

    @Override
    public void start(CCNode node) {
        super.start(node);
        begin = node.getPosition();
    }

    @Override
    protected void update(float share) {
        node.setPosition(begin.x + (end.x - begin.x) * share, begin.y + (end.y - begin.y) * share);
    }
}
