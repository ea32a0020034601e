/*
 * Stand-in for the cocos2d-android engine, which no registry serves: holds the activity and the running
 * scene, and steps that scene's actions and scheduled methods about 60 times a second on the main
 * thread. It renders nothing.
 */
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static final CCDirector director = new CCDirector();
    private static final long FRAME_MILLIS = 1000 / 60;

    private Activity activity;
    /** Kept as a node, so that this package's frame and cleanup calls reach it. */
    private CCNode runningScene;
    private Handler handler;
    private long lastFrame;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float dt = (now - lastFrame) / 1000f;
            lastFrame = now;
            handler.postDelayed(this, FRAME_MILLIS);
            runningScene.tick(dt);
        }
    };

    public static CCDirector sharedDirector() {
        return director;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The activity's display in pixels. */
    public CGSize displaySize() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return CGSize.make(metrics.widthPixels, metrics.heightPixels);
    }

    /** Turns a touch point, y down from the top, into the engine's coordinates, y up from the bottom. */
    public CGPoint convertToGL(CGPoint point) {
        return CGPoint.ccp(point.x, displaySize().height - point.y);
    }

    public void attachInView(View view) {
        activity = (Activity) view.getContext();
    }

    /** Shows the first scene and starts the frames. */
    public void runWithScene(CCScene scene) {
        end();
        runningScene = scene;
        handler = new Handler(Looper.getMainLooper());
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    /** Shows the scene in place of the running one, whose actions and scheduled methods stop. */
    public void replaceScene(CCScene scene) {
        runningScene.cleanup();
        runningScene = scene;
    }

    public CCScene getRunningScene() {
        return (CCScene) runningScene;
    }

    /** Stops the frames and the running scene. */
    public void end() {
        if (handler != null) {
            handler.removeCallbacks(frame);
        }
        if (runningScene != null) {
            runningScene.cleanup();
            runningScene = null;
        }
    }
}
