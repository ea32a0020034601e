/*
 * Plays innings, reached through the menu or by putting the innings scene on directly, and checks
 * the targets set from saved scores, how a tap aims a ball, the runs each scoring zone gives,
 * wickets taken by fielders, the overs running out and the save when the target is reached.
 */
package game.ashish.howzat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class InningsTest extends GameTest {
	/** Where GameLayer starts every ball. */
	static final double BALL_X = W / 15, BALL_Y = H / 2 - 40;

	/** Opens an innings against the target the way the intro screens do. */
	GameLayer innings(int target) {
		CCDirector.sharedDirector().replaceScene(GameLayer.scene(target));
		return (GameLayer) screen();
	}

	/**
	 * Waits for a fielder in reach, then bowls where the ball will meet it, away from the scoring
	 * zones, and lets the ball fly.
	 */
	void bowlAtFielder(GameLayer game) {
		// At most 600 frames, about 9.6 seconds of play; if no fielder comes in reach, the method
		// returns without bowling.
		for (int frame = 0; frame < 600; frame++) {
			List<CCSprite> fielders = new ArrayList<CCSprite>(game._targets);
			List<CGPoint> before = new ArrayList<CGPoint>();
			for (CCSprite fielder : fielders) {
				before.add(fielder.getPosition());
			}
			play(FRAME);
			for (int i = 0; i < fielders.size(); i++) {
				CGPoint now = fielders.get(i).getPosition();
				// Velocity in units a second, from how far each fielder moved over the one frame.
				double vx = (now.x - before.get(i).x) / FRAME, vy = (now.y - before.get(i).y) / FRAME;
				double dx = now.x - BALL_X, dy = now.y - BALL_Y;
				// the ball flies 1000 units a second: solve |d + v t| = 1000 t for the meeting time
				double a = vx * vx + vy * vy - 1e6, b = 2 * (dx * vx + dy * vy), c = dx * dx + dy * dy;
				// With a fielder slower than the ball, a is negative and c positive, so the roots
				// have opposite signs and this one, over a negative 2a, is the positive time.
				double t = (-b - Math.sqrt(b * b - 4 * a * c)) / (2 * a);
				double mx = dx + vx * t, my = dy + vy * t;
				// mx and my are measured from the ball's start; a meeting point 100 to 600 units
				// ahead and at most 150 off that line is bowled at, others are waited out.
				if (mx < 100 || mx > 600 || Math.abs(my) > 150) {
					continue;
				}
				// Taps further out on the same line: a meeting point of (400, 100) gives a tap 700
				// right and 175 up from the start.
				tap(BALL_X + 700, BALL_Y + 700 * my / mx);
				play(1);
				return;
			}
		}
	}

	@Test
	public void newGameWipesTheAchievementsAndStartsTheInningsAt150() {
		save(200, 5.5f);
		tapMenuRow(5);
		assertEquals("TARGET: 150", ((Newreally) screen())._label.getString());
		Cursor rows = db.rawQuery("SELECT score, runrate FROM achievements", null);
		assertEquals(1, rows.getCount());
		rows.moveToFirst();
		assertEquals(0, rows.getInt(0));
		assertEquals(0, rows.getFloat(1), 0);
		rows.close();

		play(5.1);
		GameLayer game = (GameLayer) screen();
		assertEquals("150", game.targetLabel.getString());
	}

	@Test
	public void continueFromTheSeededRowStartsTheInningsAt150() {
		tapMenuRow(6);
		assertEquals("TARGET: 150", ((New) screen())._label.getString());
		play(5.1);
		assertEquals("150", ((GameLayer) screen()).targetLabel.getString());
	}

	@Test
	public void continueWithAnUnreadableTableStartsAt150() {
		New.targetRuns = 0; // as on a first launch
		// Dropping the table makes reading the last score fail; the target still comes out as 150.
		db.execSQL("DROP TABLE achievements");
		tapMenuRow(6);
		assertEquals("TARGET: 150", ((New) screen())._label.getString());
	}

	@Test
	public void continueSetsTheTargetTwentyToSeventyAboveTheLastSavedScore() {
		// Only the last row, 90, counts: 90 plus 20 to 69 gives the allowed 110 to 159.
		save(150, 3.2f);
		save(90, 4.1f);
		tapMenuRow(6);
		int target = New.targetRuns;
		assertTrue(target + "", target >= 110 && target <= 159);
		assertEquals("TARGET: " + target, ((New) screen())._label.getString());
	}

	@Test
	public void theInningsBowlsTowardsATapRightOfTheBatsmanOnly() {
		tapMenuRow(5);
		play(5.1);
		GameLayer game = (GameLayer) screen();
		assertEquals("50", game.runsLabel.getString());
		assertEquals("/5", game.wicketsLabel.getString());
		assertEquals("10", game.oversLabel.getString());
		assertEquals("150", game.targetLabel.getString());

		tap(BALL_X - 20, H / 2);
		assertTrue(game._projectiles.isEmpty());

		// A tap 400 right and 100 up sets a slope of 0.25, which the ball keeps after 0.1 seconds.
		tap(BALL_X + 400, BALL_Y + 100);
		play(0.1);
		CGPoint ball = game._projectiles.get(0).getPosition();
		assertTrue(ball.x > BALL_X + 50);
		assertEquals(0.25, (ball.y - BALL_Y) / (ball.x - BALL_X), 0.01);
	}

	@Test
	public void eachZoneScoresItsRunsAndSaysSo() {
		Object[][] zones = { { W - W / 24, H / 2, 6, "SIXER!!" }, { 600f, 24f, 2, "2 runs" },
				{ 600f, 460f, 2, "2 run" }, { 300f, 460f, 1, "1 run" }, { 300f, 24f, 1, "1 run" } };
		for (Object[] zone : zones) {
			// A fresh innings per zone, so every zone starts from 50 runs; the six zone, for one,
			// expects 56.
			GameLayer game = innings(150);
			tap((Float) zone[0], (Float) zone[1]);
			play(1);
			int runs = 50 + (Integer) zone[2];
			assertEquals(runs, game.runs);
			assertEquals("" + runs, game.runsLabel.getString());
			assertEquals(zone[3], game.messageLabel.getString());
		}
		// the frame that scores a ball runs on to its end
		assertTrue(ShadowLog.getLogsForTag("cocos2d").isEmpty());
	}

	@Test
	public void aBallThatMeetsAFielderIsOutAndTheWicketsLabelCountsUp() {
		GameLayer game = innings(150);
		for (int ball = 0; ball < 20 && game.wicketsLeft == 5; ball++) {
			bowlAtFielder(game);
		}
		assertEquals(4, game.wicketsLeft);
		assertEquals("OUT!!", game.messageLabel.getString());
		// The label goes from /5 to /6 as wicketsLeft drops from 5 to 4.
		assertEquals("/6", game.wicketsLabel.getString());
	}

	@Test
	public void theOversStepOnUntilTheyRunOutAndHomeGoesToTheMenu() {
		GameLayer game = innings(150);
		// After 9 seconds the overs label reads 15; a further minute ends the innings with the
		// score still at 50.
		play(9);
		assertEquals("15", game.oversLabel.getString());
		play(60);
		GameOverLayer1 end = (GameOverLayer1) screen();
		assertEquals("Overs finished! You scored 50 runs at 1.0", end.getLabel().getString());
		tap(W / 2, 4);
		assertTrue(screen() instanceof MainMenu);
	}

	@Test
	public void theLastWicketShortOfTheTargetIsAllOut() {
		GameLayer game = innings(150);
		for (int ball = 0; ball < 40 && screen() == game; ball++) {
			bowlAtFielder(game);
		}
		assertEquals(0, game.wicketsLeft);
		assertEquals("ALL OUT! You scored " + game.runs + " runs at " + game.runrate,
				((GameOverLayer1) screen()).getLabel().getString());
	}

	@Test
	public void reachingTheTargetSavesItWithTheRunRateThenSetsTheNextChallenge() {
		tapMenuRow(5);
		play(5.1);
		// sixteen sixes take the opening 50 to 146 before the first fielder comes in
		for (int ball = 0; ball < 16; ball++) {
			tap(W - W / 24, H / 2);
			play(FRAME);
		}
		// two more land on the same frame: the first wins, and the win is saved once
		tap(W - W / 24, H / 2);
		tap(W - W / 24, H / 2);
		play(1);
		assertEquals("Get Ready for next challenge", ((GameOverLayer1) screen()).getLabel().getString());
		Cursor last = db.rawQuery("SELECT score, runrate FROM achievements", null);
		// The zero row from New Game plus the one win; the second six on the same frame adds none.
		assertEquals(2, last.getCount());
		last.moveToLast();
		// The score saved is the 150 target, not the 152 runs made.
		assertEquals(150, last.getInt(0));
		// 152 runs over the 10 overs shown at the start
		assertEquals(15.2, last.getFloat(1), 0.001);
		last.close();

		play(5);
		int next = New.targetRuns;
		// The new target is the saved 150 plus 20 to 69.
		assertTrue(next + "", next >= 170 && next <= 219);
		assertEquals("TARGET: " + next, ((New) screen())._label.getString());
	}
}
