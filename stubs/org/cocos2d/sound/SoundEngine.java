/* Stand-in for the cocos2d-android engine, which no registry serves: plays nothing, since sound is the device's. */
package org.cocos2d.sound;

import android.content.Context;

public class SoundEngine {
    private static final SoundEngine engine = new SoundEngine();

    public static SoundEngine sharedEngine() {
        return engine;
    }

    public void playSound(Context context, int resId, boolean loop) {
    }

    public void preloadEffect(Context context, int resId) {
    }

    public void playEffect(Context context, int resId) {
    }
}
