/*
 * Opens the achievements screen from its menu row and checks the highest chase and best run rate
 * it reads from the achievements table, including what it shows when that table cannot be read.
 */
package game.ashish.howzat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AchievementsTest extends GameTest {
	@Test
	public void achievementsShowTheLastChaseAndTheFirstBestRateThenBackReturns() {
		tapMenuRow(4);
		Highscores seeded = (Highscores) screen();
		assertEquals("0", seeded.hiscoreValue.getString());
		assertEquals("0.0 while chasing 0", seeded.runrateValue.getString());
		tap(W / 2, H / 4);
		assertTrue(screen() instanceof MainMenu);

		// The rate 7.2 is saved twice, so the expected text chasing 150 shows that the earlier of
		// two equal best rates is the one reported.
		save(150, 7.2f);
		save(170, 7.2f);
		save(190, 4.3f);
		tapMenuRow(4);
		Highscores saved = (Highscores) screen();
		assertEquals("Highest Chase", saved.hiscore.getString());
		assertEquals("190", saved.hiscoreValue.getString());
		assertEquals("Best Run Rate", saved.runrate.getString());
		assertEquals("7.2 while chasing 150", saved.runrateValue.getString());
	}

	@Test
	public void aFailedQueryAsksForAGameFirst() {
		// Without the table the query fails, yet the screen still opens, with a toast and zero
		// values.
		db.execSQL("DROP TABLE achievements");
		tapMenuRow(4);
		assertEquals("play a game first", ShadowToast.getTextOfLatestToast());
		Highscores empty = (Highscores) screen();
		assertEquals("0", empty.hiscoreValue.getString());
		assertEquals("0.0 while chasing 0", empty.runrateValue.getString());
	}
}
