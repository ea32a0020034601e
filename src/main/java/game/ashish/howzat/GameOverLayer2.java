/*
 * Builds an information screen with a background stretched to the display, about.png over the
 * upper half, and a HOME button that returns to the main menu. The scene method constructs the
 * layer and then passes its string to the layer's label.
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

public class GameOverLayer2 extends CCColorLayer
{

	CCSprite bg = CCSprite.sprite("bckgr.png");
	CCSprite image = CCSprite.sprite("about.png");
	CCMenuItem button;
	protected CCLabel _label;
	protected CCLabel back;
	static public CCScene scene(String string) 
	{	
		CCScene scene = CCScene.node();
		GameOverLayer2 layer = new GameOverLayer2(ccColor4B.ccc4(0x66, 0xbf, 0x27, 0xff));
		layer.getLabel().setString(string);	
		scene.addChild(layer);

		return scene;
	}

	protected GameOverLayer2(ccColor4B color) 
	{
		super(color);
		setIsTouchEnabled(true);
		CGSize s= CCDirector.sharedDirector().displaySize();
		bg.setScaleX(s.width/ bg.getTexture().getWidth());
		bg.setScaleY(s.height/bg.getTexture().getHeight());
		bg.setPosition(CGPoint.ccp(s.width/2, s.height/2));
		// The picture is scaled to half the display on each axis and centred at three quarters of
		// the height. On an 800-pixel-tall display it therefore spans y 400 to 800.
		image.setScaleX((s.width/2)/ image.getTexture().getWidth());
		image.setScaleY((s.height/2)/image.getTexture().getHeight());
		image.setPosition(CGPoint.ccp(s.width/2, s.height*3/4));

		_label = CCLabel.makeLabel("Won't See Me", "DroidSans", 49);
		_label.setColor(ccColor3B.ccWHITE);
		_label.setPosition( s.width/2, _label.getContentSize().height/2);

		button = CCMenuItemImage.item("menu.png","menu2.png","menu.png",this,"check");
		button.setScaleX((s.width/2)/button.getContentSize().width);
		button.setScaleY((s.height/10)/button.getContentSize().height);
		button.setTag(1);
		CCMenu menu=CCMenu.menu(button);
		// The menu and the HOME label share y = s.height/8, so the text sits on the button; the
		// label's x offset puts its left edge at the screen centre.
		menu.setPosition( CGPoint.ccp( s.width/2,s.height/8));

		Context context= CCDirector.sharedDirector().getActivity ();
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.menu);
		back=CCLabel.makeLabel("HOME", "DroidSans",25);
		back.setColor(ccColor3B.ccWHITE);
		back.setPosition(s.width/2 + (back.getContentSize().width/2),s.height/8);
		// Children share the default z-order, so the order they are added sets the drawing order:
		// the background goes first and the HOME text last, above the button.
		addChild(bg);
		addChild(menu);
		addChild(image);
		addChild(back);
	}


	public CCLabel getLabel() 
	{
		return _label;		
	}

	/**
	 * Here the menu effect, preloaded in the constructor, plays only when the tag is 1, just
	 * before the switch to the main menu.
	 */
	public void check( Object sender) 
	{

		CCMenuItem item = (CCMenuItem)sender;
		int i=item.getTag();
		if(i==1)
		{
			Context context= CCDirector.sharedDirector().getActivity ();
			SoundEngine.sharedEngine().playEffect(context, R.raw.menu);
			Log.d("tag", "clicked on 1");
			//	go home

			CCDirector.sharedDirector().replaceScene(MainMenu.scene()); 

		}
	}
}
