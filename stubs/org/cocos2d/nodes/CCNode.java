/* Stand-in for the cocos2d-android engine, which no registry serves: a node of the scene tree, with its place, size, scale, tag, actions and scheduled methods. */
package org.cocos2d.nodes;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
    private final List<CCNode> children = new ArrayList<CCNode>();
    private final List<CCAction> actions = new ArrayList<CCAction>();
    private final List<Scheduled> schedules = new ArrayList<Scheduled>();
    private CCNode parent;
    private float x;
    private float y;
    private float width;
    private float height;
    private float scaleX = 1;
    private float scaleY = 1;
    private int tag;

    /** A method called by name each frame, or once its interval has passed. */
    private static final class Scheduled {
        final String selector;
        final float interval;
        float elapsed;

        Scheduled(String selector, float interval) {
            this.selector = selector;
            this.interval = interval;
        }
    }

    public void addChild(CCNode child) {
        children.add(child);
        child.parent = this;
    }

    /** Takes the child out of the tree; with cleanup its actions and scheduled methods stop too. */
    public void removeChild(CCNode child, boolean cleanup) {
        if (children.remove(child)) {
            child.parent = null;
        }
        if (cleanup) {
            child.cleanup();
        }
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public void setPosition(CGPoint position) {
        setPosition(position.x, position.y);
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public CGPoint getPosition() {
        return CGPoint.ccp(x, y);
    }

    public void setContentSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The unscaled size. */
    public CGSize getContentSize() {
        return CGSize.make(width, height);
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    /** Starts the action from the node's state now; it moves on with the frames while the node is in the running scene. */
    public void runAction(CCAction action) {
        action.start(this);
        actions.add(action);
    }

    /** Calls the public method selector(float dt) every frame. */
    public void schedule(String selector) {
        schedule(selector, 0);
    }

    /** Calls the public method selector(float dt) each time interval seconds have passed. */
    public void schedule(String selector, float interval) {
        schedules.add(new Scheduled(selector, interval));
    }

    /** Stops the actions and scheduled methods of this node and of every node below it. */
    void cleanup() {
        actions.clear();
        schedules.clear();
        for (CCNode child : children) {
            child.cleanup();
        }
    }

    /** One frame of dt seconds for this node and the nodes below it; what a frame stops or removes is passed over. */
    void tick(float dt) {
        for (Scheduled scheduled : new ArrayList<Scheduled>(schedules)) {
            if (!schedules.contains(scheduled)) {
                continue;
            }
            scheduled.elapsed += dt;
            if (scheduled.elapsed >= scheduled.interval) {
                callByName(this, scheduled.selector, float.class, scheduled.elapsed);
                scheduled.elapsed = 0;
            }
        }
        for (CCAction action : new ArrayList<CCAction>(actions)) {
            if (actions.contains(action) && action.step(dt)) {
                actions.remove(action);
            }
        }
        for (CCNode child : new ArrayList<CCNode>(children)) {
            if (child.parent == this) {
                child.tick(dt);
            }
        }
    }

    /**
     * Calls the target's public method of that name, with the one argument of the given type, or
     * with none when the type is null. What the method throws is logged, and the frame goes on.
     */
    public static void callByName(Object target, String selector, Class<?> type, Object argument) {
        try {
            if (type == null) {
                target.getClass().getMethod(selector).invoke(target);
            } else {
                target.getClass().getMethod(selector, type).invoke(target, argument);
            }
        } catch (InvocationTargetException e) {
            Log.e("cocos2d", selector + " threw", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no public method " + selector + " in " + target.getClass(), e);
        }
    }
}
