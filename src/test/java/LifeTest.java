import static org.junit.Assert.assertEquals;

import java.applet.Applet;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;

public class LifeTest {
	// Live cells of the 44 x 44 grid as LifeDemo shows them, each as row * 100 + column.
	private static Set<Integer> liveCells(Applet applet) {
		BufferedImage image = OnScreen.picture(applet);
		Set<Integer> cells = new TreeSet<Integer>();
		for (int i = 0; i < 44; i++) {
			for (int j = 0; j < 44; j++) {
				if (OnScreen.cell(image, 44, 44, i, j) == (Color.red.getRGB() & 0xffffff)) {
					cells.add(i * 100 + j);
					}
				}
			}
		return cells;
		}
	@Test
	public void gliderTravelsOneCellDownTheDiagonalInFourSteps() throws Exception {
		Applet applet = OnScreen.open("LifeDemo");
		try {
			OnScreen.pick(applet, "Glider");
			Set<Integer> start = liveCells(applet);
			assertEquals(5, start.size());
			for (int k = 0; k < 4; k++) {
				OnScreen.press(applet, "Step");
				}
			Set<Integer> moved = new TreeSet<Integer>();
			for (int cell : start) {
				moved.add(cell + 101);
				}
			assertEquals(moved, liveCells(applet));
			assertEquals("Ready", OnScreen.status(applet));
			}
		finally {
			OnScreen.close(applet);
			}
		}
	// One generation of a 3 x 3 grid: the centre cell, live or dead, with its first n neighbours live.
	@Test
	public void birthOnThreeSurvivalOnTwoOrThreeDeathOtherwise() {
		int neighbours[][] = {{0, 0}, {0, 1}, {0, 2}, {1, 0}, {1, 2}, {2, 0}, {2, 1}, {2, 2}};
		for (int live = 0; live <= 1; live++) {
			for (int n = 0; n <= 8; n++) {
				Life life = new Life(3, 3);
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 3; j++) {
						life.setInput(i, j, 0.0);
						}
					}
				life.setInput(1, 1, live);
				for (int k = 0; k < n; k++) {
					life.setInput(neighbours[k][0], neighbours[k][1], 1.0);
					}
				life.init();
				life.compute();
				life.compute();
				// Read as LifeDemo shows it: only 1.0 is a live cell.
				int expected = n == 3 || live == 1 && n == 2 ? 1 : 0;
				assertEquals("live " + live + ", " + n + " neighbours", expected, (int) life.getOutput(1, 1));
				}
			}
		}
	// A blinker lying along the top edge: nothing lives beyond the edge, and the grid does not wrap
	// round to its bottom row.
	@Test
	public void borderAroundTheGridIsDead() {
		Life life = new Life(5, 5);
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				life.setInput(i, j, i == 0 && j >= 1 && j <= 3 ? 1.0 : 0.0);
				}
			}
		life.init();
		life.compute();
		life.compute();
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				assertEquals(i + ", " + j, j == 2 && i <= 1 ? 1 : 0, (int) life.getOutput(i, j));
				}
			}
		}
	}
