/*
 * Builds the main menu scene: a green layer with a stretched background, a title image, five image
 * buttons and text labels laid out on rows at sevenths of the screen height. Pressing a button
 * calls check with that button. check plays the menu sound and swaps the director's scene for the
 * one the button's tag selects. Music starts and the click effect is preloaded in the constructor,
 * so both are ready before any press reaches check.
 */
package game.ashish.howzat;

import android.content.Context;
import android.util.Log;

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

public class MainMenu extends CCColorLayer {
	CCLabel newgame;
	CCLabel continu;
	CCLabel hiscore;
	CCLabel rules;
	CCLabel about;
	CCLabel exit;
	CCSprite title = CCSprite.sprite("title.png");
	/**
	 * Holds only the last button made in the constructor's loop; check identifies a press from the
	 * item passed to it, not from this field.
	 */
	CCMenuItem button;

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCColorLayer layer = new MainMenu(ccColor4B.ccc4(102, 191, 39, 255));

		scene.addChild(layer);

		return scene;
	}

	protected MainMenu(ccColor4B color) {
		super(color);
		setIsTouchEnabled(true);

		CGSize winSize = CCDirector.sharedDirector().displaySize();

		Context context = CCDirector.sharedDirector().getActivity();

        SoundEngine.sharedEngine().playSound(context, R.raw.background_music_aac,
                false);
        SoundEngine.sharedEngine().preloadEffect(context, R.raw.menu);
		
		
		CCSprite backgr = CCSprite.sprite("bckgr.png");
		// Scales each axis separately so the texture fills the display, e.g. a 480-wide texture on
		// an 800-wide screen gets scaleX 800/480 ≈ 1.67; the aspect ratio is not kept.
		backgr.setScaleX(winSize.width / backgr.getTexture()
				.getWidth());
		backgr.setScaleY(winSize.height / backgr.getTexture()
				.getHeight());

		backgr.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));

		newgame = CCLabel.makeLabel("New Game", "DroidSans", 25);
		newgame.setColor(ccColor3B.ccWHITE);
		// The x of centre plus half the label's width puts its left edge at the screen centre;
		// rows are k/7 of the height, from Continue at 6/7 down to Exit at 1/7.
		newgame.setPosition(winSize.width / 2 + newgame.getContentSize().width / 2,
				5*winSize.height / 7);
		
		continu = CCLabel.makeLabel("Continue", "DroidSans", 25);
		continu.setColor(ccColor3B.ccWHITE);
		continu.setPosition(winSize.width / 2 + continu.getContentSize().width / 2,
				6*winSize.height / 7);

		hiscore = CCLabel.makeLabel("Achievements", "DroidSans", 25);
		hiscore.setColor(ccColor3B.ccWHITE);
		hiscore.setPosition(winSize.width / 2 + hiscore.getContentSize().width / 2,
				4*winSize.height / 7);

		rules = CCLabel.makeLabel("Rules", "DroidSans", 25);
		rules.setColor(ccColor3B.ccWHITE);
		rules.setPosition(winSize.width / 2 + rules.getContentSize().width / 2, 
				3*winSize.height / 7);
		
		about = CCLabel.makeLabel("About", "DroidSans", 25);
		about.setColor(ccColor3B.ccWHITE);
		about.setPosition(winSize.width / 2 + about.getContentSize().width / 2, 
				2*winSize.height / 7);

		exit = CCLabel.makeLabel("Exit", "DroidSans", 25);
		exit.setColor(ccColor3B.ccWHITE);
		exit.setPosition(winSize.width / 2 + exit.getContentSize().width / 2, 
				winSize.height / 7);
		
		title.setPosition(CGPoint.ccp(winSize.width/4, 3*winSize.height/4));
		title.setScaleX(winSize.width/2/title.getTexture().getWidth());
		title.setScaleY(winSize.height/2/title.getTexture().getHeight());

		addChild(backgr);
		CCMenu menu;

		// The first button row is at 2/7 of the height and each pass moves up one seventh, so the
		// buttons land at 2/7 through 6/7.
		float rowY = 2 * winSize.height / 7;

		// one button per row; tags run from 5 at the bottom up to 1 at the top
		for (int i = 0; i < 5; i++) {
			button = CCMenuItemImage.item("menu.png", "menu2.png",
					"menu.png", this, "check");
			button.setScaleX((winSize.width/2)/button.getContentSize().width);
			button.setScaleY((winSize.height/10)/button.getContentSize().height);
			// With i from 0 to 4 this gives tag 5 at 2/7 (the About row) up to tag 1 at 6/7 (the
			// Continue row), and check maps each tag to a scene.
			button.setTag(5 - i);
			menu = CCMenu.menu(button);
			menu.setPosition(CGPoint.ccp(winSize.width / 2, rowY));
			addChild(menu);
			rowY = rowY + winSize.height / 7;
		}
		
		addChild(newgame);
		addChild(hiscore);
		addChild(rules);
		addChild(about);
		addChild(continu);
		addChild(title);

		SoundEngine.sharedEngine().playSound(context, R.raw.background_music_aac,
                false);
		
	}

	/**
	 * Menu callback named in the constructor's loop; cocos2d passes the pressed item. Tag 1
	 * (Continue row) opens New, which keeps the saved scores. Tag 2 (New Game row) opens
	 * Newreally, which first drops the achievements table. Tags 3, 4 and 5 open Highscores,
	 * GameOverLayer3 and GameOverLayer2.
	 */
	public void check(Object obj) {
		CCMenuItem item = (CCMenuItem) obj;
		int i = item.getTag();

        Context context = CCDirector.sharedDirector().getActivity();

        SoundEngine.sharedEngine().playEffect(context, R.raw.menu);

		
		if (i == 1) {
			Log.d("tag", "clicked on 1");
			CCDirector.sharedDirector().replaceScene(New.scene());
		}

		if (i == 2) {
			Log.d("tag", "clicked on 1");
			CCDirector.sharedDirector().replaceScene(Newreally.scene());
		} else if (i == 3) {
			Log.d("tag", "clicked on 2");
			CCDirector.sharedDirector().replaceScene(Highscores.scene());
		} else if (i == 4) {
			Log.d("tag", "clicked on 3");
			CCDirector.sharedDirector().replaceScene(GameOverLayer3.scene("gguu"));
		} else if (i == 5) {
			Log.d("tag", "clicked on 4");
			CCDirector.sharedDirector().replaceScene(GameOverLayer2.scene("no use of this text"));
		}
		
		else if (i == 6) {
			Log.d("tag", "clicked on 4");
			CCDirector.sharedDirector().end();
		}
	}

}
