/*
 * Builds a game-over scene that plays a sound and shows a background, a picture, a caller-supplied
 * message and a HOME button. The constructor schedules gameOverDone five seconds later, which
 * replaces the scene with the one from New. Tapping the button calls check, which switches to the
 * main menu instead.
 */
package game.ashish.howzat;

import android.content.Context;
import android.util.Log;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class GameOverLayer1 extends CCColorLayer {

	CCSprite bg = CCSprite.sprite("bckgr.png");
	CCMenuItem button;
	protected CCLabel _label;
	protected CCLabel back;

	/**
	 * The constructor fills the label with placeholder text, and it is replaced here with the
	 * argument before the scene is returned.
	 */
	static public CCScene scene(String string) {
		CCScene scene = CCScene.node();
		GameOverLayer1 layer = new GameOverLayer1(ccColor4B.ccc4(0x66, 0xbf,
				0x27, 0xff));
		layer.getLabel().setString(string);
		scene.addChild(layer);

		return scene;
	}

	protected GameOverLayer1(ccColor4B color) {
		super(color);
		setIsTouchEnabled(true);
		CGSize s = CCDirector.sharedDirector().displaySize();
		// Each axis is stretched on its own to match the display; for example, a 400-pixel-wide
		// texture on an 800-pixel display gets scaleX 2.
		bg.setScaleX(s.width / bg.getTexture().getWidth());
		bg.setScaleY(s.height / bg.getTexture().getHeight());
		bg.setPosition(CGPoint.ccp(s.width / 2, s.height / 2));
		CCSprite image = CCSprite.sprite("sachin2.gif");
		image.setPosition(s.width / 2, (s.height / 2) + 50);
		addChild(bg);
		addChild(image);

		// The delay and the callback run as one sequence, so gameOverDone fires five seconds after
		// the layer starts running its actions.
		runAction(CCSequence.actions(CCDelayTime.action(5),
				CCCallFunc.action(this, "gameOverDone")));

		back = CCLabel.makeLabel("HOME", "DroidSans", 25);

		Context context = CCDirector.sharedDirector().getActivity();
		SoundEngine.sharedEngine().playSound(context, R.raw.sixer, false);
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.menu);
		button = CCMenuItemImage.item("menu.png", "menu2.png", "menu.png", this,
				"check");
		button.setScaleX((s.width / 2) / button.getContentSize().width);
		button.setScaleY((s.height / 10) / button.getContentSize().height);
		button.setTag(1);
		CCMenu menu = CCMenu.menu(button);
		menu.setPosition(CGPoint.ccp(s.width / 2,
				button.getContentSize().height / 2));
		addChild(menu);
		back.setColor(ccColor3B.ccWHITE);
		// With the label's centre anchor, adding half its width puts its left edge at the screen
		// centre. For example, an 80-pixel label on a 480-pixel display gets x 280 and spans 240
		// to 320, on the right half of the button.
		back.setPosition(s.width / 2 + (back.getContentSize().width / 2),
				button.getContentSize().height / 2);
		addChild(back);

		_label = CCLabel.makeLabel("Won't See Me", "DroidSans", 49);
		_label.setColor(ccColor3B.ccWHITE);
		// Raising the centre by half the label's height puts its bottom edge 5 units above the
		// button's content height, just over the menu.
		_label.setPosition(s.width / 2, button.getContentSize().height + 5
				+ (_label.getContentSize().height) / 2);
		addChild(_label);
	}

	public static String makepic(String name) {
		return name;
	}

	public CCLabel getLabel() {
		return _label;
	}

	public void gameOverDone() {
		CCDirector.sharedDirector().replaceScene(New.scene());
	}

	/**
	 * The menu effect plays for any sender before the tag is checked; only tag 1, the single
	 * button made in the constructor, leads to the main menu.
	 */
	public void check(Object sender) {
		CCMenuItem item = (CCMenuItem) sender;
		int i = item.getTag();
		// sound effect for menu
		Context context = CCDirector.sharedDirector().getActivity();

		SoundEngine.sharedEngine().playEffect(context, R.raw.menu);
		if (i == 1) {
			Log.d("tag", "clicked on 1");
			// go home
			CCDirector.sharedDirector().replaceScene(MainMenu.scene());

		}

	}
}
