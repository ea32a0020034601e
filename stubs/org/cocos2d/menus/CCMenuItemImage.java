/* Stand-in for the cocos2d-android engine, which no registry serves: a button sized by its normal image; the images of its states are the device's to draw. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItem {
    private CCMenuItemImage(CCSprite normal, Object target, String selector) {
        super(target, selector);
        setContentSize(normal.getContentSize().width, normal.getContentSize().height);
    }

    public static CCMenuItemImage item(String normal, String selected, String disabled, Object target,
            String selector) {
        return new CCMenuItemImage(CCSprite.sprite(normal), target, selector);
    }
}
