/* Stand-in for the cocos2d-android engine, which no registry serves: a button with an image for each of its states, sized by the normal one; nothing is drawn. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItem {
    private final CCSprite normal;
    private final CCSprite selected;
    private final CCSprite disabled;

    private CCMenuItemImage(CCSprite normal, CCSprite selected, CCSprite disabled, Object target, String selector) {
        super(target, selector);
        this.normal = normal;
        this.selected = selected;
        this.disabled = disabled;
        setContentSize(normal.getContentSize().width, normal.getContentSize().height);
    }

    public static CCMenuItemImage item(String normal, String selected, String disabled, Object target,
            String selector) {
        return new CCMenuItemImage(CCSprite.sprite(normal), CCSprite.sprite(selected), CCSprite.sprite(disabled),
                target, selector);
    }
}
