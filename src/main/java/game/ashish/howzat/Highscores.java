/*
 * Shows an achievements screen from the SQLite table "achievements". It displays the highest
 * chase, which is the SCORE of the last row returned, and the best run rate together with the
 * score it was set on. The constructor reads both strings through readAchievements, closes the
 * helper, then lays out labels over three stacked menu buttons. Only the bottom button, tagged 3
 * and under the Back label, is acted on by check, which returns to the main menu.
 */
package game.ashish.howzat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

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

public class Highscores extends CCColorLayer{

	CCMenuItem button;
	CCLabel hiscore,hiscoreValue;
	CCLabel runrate, runrateValue;
	DatabaseHelper databaseHelper;
	SQLiteDatabase sqldb;
	String bestRunRate,highestChase;
	CCLabel back;
	CCLabel title;
	static public CCScene scene() {
	    CCScene scene = CCScene.node();
	    CCColorLayer layer = new Highscores(ccColor4B.ccc4(0x66, 0xbf,
	      0x27, 0xff));
	    scene.addChild(layer);
	    return scene;
	   }

	protected Highscores(ccColor4B color)
	{
		super(color);
		this.setIsTouchEnabled(true);
		databaseHelper=new DatabaseHelper(CCDirector.sharedDirector().getActivity());
		sqldb=databaseHelper.getWritableDatabase();
		Context context= CCDirector.sharedDirector().getActivity ();
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.menu);
		CGSize s= CCDirector.sharedDirector().displaySize();
		// This must run before the value labels below, which read highestChase and bestRunRate. If
		// the query fails, they hold the zero row's values.
		readAchievements();
		// The helper is closed only after readAchievements, because sqldb is the helper's database
		// and the read needs it open.
		databaseHelper.close();
		CCSprite bg = CCSprite.sprite("bckgr.png");
		bg.setScaleX(s.width/ bg.getTexture().getWidth());
		bg.setScaleY(s.height/bg.getTexture().getHeight());
		bg.setPosition(CGPoint.ccp(s.width/2, s.height/2));
		runrate=  CCLabel.makeLabel("Best Run Rate","DroidSans",25);
		runrate.setColor(ccColor3B.ccWHITE);
		// runrate and hiscore are each offset by their own half-width, so their left edges start
		// at the screen centre. The value labels and Back all use hiscore's half-width, so they
		// share hiscore's centre x.
		runrate.setPosition((s.width/2)+(runrate.getContentSize().width/2), s.height/2);
		hiscore=  CCLabel.makeLabel("Highest Chase","DroidSans",25);
		hiscore.setColor(ccColor3B.ccWHITE);
		hiscore.setPosition((s.width/2)+(hiscore.getContentSize().width/2), s.height*3/4);
		hiscoreValue=  CCLabel.makeLabel(highestChase,"DroidSans",25);
		hiscoreValue.setColor(ccColor3B.ccWHITE);
		hiscoreValue.setPosition((s.width/2)+(hiscore.getContentSize().width/2), s.height*5/8);
		runrateValue=  CCLabel.makeLabel(bestRunRate,"DroidSans",25);
		runrateValue.setColor(ccColor3B.ccWHITE);
		runrateValue.setPosition((s.width/2)+(hiscore.getContentSize().width/2), s.height*3/8);
		back=CCLabel.makeLabel("Back", "DroidSans",25);
		back.setColor(ccColor3B.ccWHITE);
		back.setPosition(s.width/2 + (hiscore.getContentSize().width/2),s.height/4);
		title=CCLabel.makeLabel("Achievements","DroidSans",(s.height/7));
		title.setColor(ccColor3B.ccRED);
		title.setPosition(s.width/2,s.height*6/7);
		addChild(bg);

		// The buttons go at a quarter, a half and three quarters of the height, with tags 3, 2 and
		// 1. On an 800-pixel display, tag 3 sits at y 200 under Back, and the others sit at 400
		// and 600 under the run-rate and chase headings.
		float y=s.height/4;	
		for(int i=0;i<3;i++)
		{
			button = CCMenuItemImage.item("menu.png","menu2.png","menu.png",this,"check");
			button.setScaleX((s.width/2)/button.getContentSize().width);
			button.setScaleY((s.height/10)/button.getContentSize().height);
			button.setTag(3-i);
			// Each button gets its own CCMenu so it can be positioned alone; after the loop, the
			// button field holds only the last one, tag 1.
			CCMenu menu=CCMenu.menu(button);
			menu.setPosition(CGPoint.ccp(s.width/2,y));
			this.addChild(menu);	
			y+=s.height/4;
		}
		

		addChild(runrate);
		addChild(hiscore);
		addChild(runrateValue);
		addChild(hiscoreValue);
		addChild(back);
	}

	public void check( Object sender) 
	{
		CCMenuItem item = (CCMenuItem)sender;
		int i=item.getTag();
		if(i==3)
		{


			Context context= CCDirector.sharedDirector().getActivity ();
			SoundEngine.sharedEngine().playEffect(context, R.raw.menu);
			Log.d("tag", "clicked on 1");
//			go back
			CCDirector.sharedDirector().replaceScene(MainMenu.scene()); 
		}
	}

	public void readAchievements()
	{
		try
		{
			String[] columns =  { "SCORE","RUNRATE" };
			Cursor result = sqldb.query("achievements", columns, null, null, null, null, null);
			// On an empty table moveToLast fails and getString throws, which lands in the catch
			// and shows the toast. highestChase is the SCORE of the last row returned.
			result.moveToLast();
			highestChase=result.getString(0);
			result.moveToFirst();
			int bestChase=0;
			float bestRate = 0;
			// Every row is scanned for the largest RUNRATE. Because the test is a strict >, a tie
			// keeps the earlier row, and rows at 0 or below never replace the starting value. For
			// rows (120, 6.5), (150, 7.2), (90, 7.2), the result is "7.2 while chasing 150", while
			// highestChase is "90".
			while(result.isAfterLast()==false)
			{
				if(result.getFloat(1)>bestRate)
				{
					bestRate=result.getFloat(1);
					bestChase=result.getInt(0);
				}
				result.moveToNext();
			}
			bestRunRate=bestRate+" while chasing "+bestChase;
			result.close();
		}
		catch(Exception e)
		{
			// Any exception from the query or the cursor reads lands here, so both fields get text
			// whenever the constructor goes on to build the value labels.
			Toast.makeText(CCDirector.sharedDirector().getActivity(), "play a game first", Toast.LENGTH_SHORT).show();
			highestChase="0";
			bestRunRate="0.0 while chasing 0";
		}
	}	
}
