/* Stand-in for the cocos2d-android engine, which no registry serves: a layer filled with a colour, which the device would draw. */
package org.cocos2d.layers;

import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {
    protected CCColorLayer(ccColor4B color) {
    }
}
