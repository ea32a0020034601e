/*
 * Checks the main menu's layout, each button's row against its tag and the label that names it,
 * and that the rules and about screens open and return home.
 */
package game.ashish.howzat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;

public class MenuTest extends GameTest {
	@Test
	public void startShowsTheMainMenuWithFiveLabelledButtons() {
		MainMenu menu = (MainMenu) screen();
		// Both arrays run in tag order, so tag t pairs with index t - 1: tag 1 is Continue.
		CCLabel[] labels = { menu.continu, menu.newgame, menu.hiscore, menu.rules, menu.about };
		String[] texts = { "Continue", "New Game", "Achievements", "Rules", "About" };
		int buttons = 0;
		for (CCNode child : menu.getChildren()) {
			if (child instanceof CCMenu) {
				buttons++;
				int tag = child.getChildren().get(0).getTag();
				// the button of tag t sits on row 7 - t, under the label that names its action
				assertEquals((7 - tag) * H / 7, child.getPosition().y, 0.01);
				assertEquals(texts[tag - 1], labels[tag - 1].getString());
				assertEquals(child.getPosition().y, labels[tag - 1].getPosition().y, 0.01);
				assertTrue(menu.getChildren().contains(labels[tag - 1]));
			}
		}
		assertEquals(5, buttons);
	}

	@Test
	public void rulesAndAboutShowTheirImageAndHomeReturnsToTheMenu() {
		// Row 3 holds tag 4, which opens the rules screen; row 2 holds tag 5, the about screen.
		tapMenuRow(3);
		GameOverLayer3 rules = (GameOverLayer3) screen();
		assertTrue(rules.getChildren().contains(rules.image));
		// Each of these screens returns home on a tap at an eighth of the height.
		tap(W / 2, H / 8);
		assertTrue(screen() instanceof MainMenu);

		tapMenuRow(2);
		GameOverLayer2 about = (GameOverLayer2) screen();
		assertTrue(about.getChildren().contains(about.image));
		tap(W / 2, H / 8);
		assertTrue(screen() instanceof MainMenu);
	}
}
