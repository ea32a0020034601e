/*
 * Shows the pre-match screen without clearing saved scores. It reads the last SCORE in the
 * achievements table to pick a run target, shows that target, slides a banner across the screen,
 * and after five seconds hands the target to GameLayer. The constructor sets targetRuns and
 * schedules gameOverDone, which reads it when the delay ends.
 */
package game.ashish.howzat;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Random;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class New extends CCColorLayer {
	protected CCLabel label1;
	protected CCLabel label2;
	protected CCLabel label3;
	protected CCLabel label4;
	protected CCLabel _label;
	DatabaseHelper databaseHelper;
	SQLiteDatabase sqldb;
	/**
	 * Static, so the value stays on the class between screens and is what gameOverDone passes on.
	 */
	static int targetRuns;

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		New layer = new New(ccColor4B.ccc4(102, 191, 39, 255));

		scene.addChild(layer);

		return scene;
	}

	protected New(ccColor4B color) {
		super(color);
		setIsTouchEnabled(true);

		databaseHelper = new DatabaseHelper(CCDirector.sharedDirector().getActivity());
		sqldb = databaseHelper.getWritableDatabase();

		CCSprite backgr = CCSprite.sprite("bckgr.png");
		CCSprite letsplay = CCSprite.sprite("letsplay.png");
		CCSprite start = CCSprite.sprite("start.png");

		CGSize winSize = CCDirector.sharedDirector().displaySize();
		backgr.setScaleX(winSize.width / backgr.getTexture()
				.getWidth());
		backgr.setScaleY(winSize.height / backgr.getTexture()
				.getHeight());

		backgr.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));
		start.setScaleX(winSize.width / 2 / start.getTexture().getWidth());
		start.setScaleY(winSize.height / 2 / start.getTexture().getHeight());

		start.setPosition(CGPoint.ccp(winSize.width / 2,
				winSize.height * 3 / 4));

		// read the last saved score and set the next target a bit above it
		try {
			String[] columns = { "SCORE" };
			Cursor cursor = sqldb.query("achievements", columns, null, null,
					null, null, null);
			// Only the final row's SCORE counts. On an empty table getInt throws and the catch
			// gives the fixed starting target.
			cursor.moveToLast();
			// A last score of 0 also gives the starting target of 150. Otherwise, e.g., a last
			// score of 120 gives 140 to 189, since nextInt(50) yields 0 to 49.
			if (cursor.getInt(0) != 0) {
				Random random = new Random();
				targetRuns = cursor.getInt(0);
				targetRuns = targetRuns + 20 + random.nextInt(50);
			} else {
				targetRuns = 150;
			}
			cursor.close();

		} catch (Exception e) {
			targetRuns = 150;
		}
		databaseHelper.close();

		_label = CCLabel.makeLabel("TARGET: " + targetRuns, "DroidSans", 40);
		_label.setColor(ccColor3B.ccWHITE);

		// A y of half the label height puts the label's bottom edge on the bottom of the screen.
		_label.setPosition(winSize.width / 2,
				_label.getContentSize().height / 2);
		letsplay.setPosition(winSize.width / 2,
				winSize.height / 2);

		addChild(backgr);

		addChild(letsplay);
		addChild(_label);
		addChild(start);

		// Jumps the banner to the left edge at quarter height in 0.1 s, then slides it for 4 s
		// until its right edge meets the screen's right edge; the 5 s delay below runs alongside
		// and ends after the slide.
		CCMoveTo actionTo = CCMoveTo.action(0.1f, CGPoint.ccp(
				letsplay.getContentSize().width / 2, winSize.height / 4));
		CCMoveTo actionTo1 = CCMoveTo.action(
				4.0f,
				CGPoint.ccp(winSize.width - letsplay.getContentSize().width
						/ 2, winSize.height / 4));

		letsplay.runAction(CCSequence.actions(actionTo, actionTo1));
		runAction(CCSequence.actions(CCDelayTime.action(5.0f), CCCallFunc
				.action(this, "gameOverDone")));

	}

	/**
	 * Called by name through the CCCallFunc scheduled at the end of the constructor.
	 */
	public void gameOverDone() {

		// Reads targetRuns at call time, the value set in the constructor.
		CCDirector.sharedDirector().replaceScene(GameLayer.scene(targetRuns));
	}
}
