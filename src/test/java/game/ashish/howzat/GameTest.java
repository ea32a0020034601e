package game.ashish.howzat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the game from its launcher on an 800x480 display and plays it by taps and time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class GameTest {
	static final float W = 800, H = 480;
	/** One of the engine's frames, in seconds. */
	static final double FRAME = 0.016;
	View view;
	SQLiteDatabase db;

	@Before
	public void startGame() {
		Activity activity = Robolectric.buildActivity(HowzatActivity.class).setup().get();
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		db = new DatabaseHelper(activity).getWritableDatabase();
	}

	/** Taps the engine's view at (x, y), counted up from the bottom as the engine does. */
	void tap(double x, double y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (float) x, (float) (H - y), 0));
	}

	/** Taps the main menu's button on the given row, counted in sevenths of the height. */
	void tapMenuRow(int row) {
		tap(W / 2, row * H / 7);
	}

	/** Lets the main looper, and with it the engine's frames, run for the given seconds. */
	void play(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** The layer of the running scene. */
	static CCNode screen() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	void save(int score, float runrate) {
		ContentValues cv = new ContentValues();
		cv.put(DatabaseHelper.SCORE, score);
		cv.put(DatabaseHelper.RUNRATE, runrate);
		db.insert("achievements", null, cv);
	}
}
