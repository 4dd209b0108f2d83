/*
 * Checks Fuzzy through FuzzyDemo's screen, by setting its three scrollbars and reading its
 * one-cell Checker, and directly through compute.
 */
import static org.junit.Assert.assertEquals;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Scrollbar;
import org.junit.Test;

public class FuzzyTest {
	@Test
	public void cellShowsTheBasicColourOfTheBars() throws Exception {
		Applet applet = OnScreen.open("FuzzyDemo");
		try {
			// Worked for red: high memberships of 0.90, 0.08 and 0.08 give the red rule min(0.90,
			// 0.92, 0.92) = 0.90, above every other rule.
			int bars[][] = {{230, 20, 20}, {20, 200, 210}};
			Color shown[] = {Color.red, Color.cyan};
			for (int k = 0; k < bars.length; k++) {
				for (int c = 0; c < 3; c++) {
					OnScreen.slide(OnScreen.find(applet, Scrollbar.class, c), bars[k][c]);
					}
				// The mask drops the alpha byte, as cell does, so only RGB is compared.
				assertEquals(shown[k].getRGB() & 0xffffff, OnScreen.cell(OnScreen.picture(applet), 1, 1, 0, 0));
				}
			assertEquals("Ready", OnScreen.status(applet));
			}
		finally {
			OnScreen.close(applet);
			}
		}
	// For each basic colour in the map's order: a clear colour, then a mixed one.
	@Test
	public void eachColourGoesToItsStrongestRule() {
		double colors[][][] = {
			{{0, 0, 0}, {90, 60, 100}},
			{{255, 0, 0}, {200, 90, 60}},
			{{0, 255, 0}, {70, 180, 100}},
			{{0, 0, 255}, {60, 100, 170}},
			{{255, 255, 0}, {240, 200, 90}},
			{{0, 255, 255}, {20, 200, 210}},
			{{255, 0, 255}, {190, 80, 220}},
			{{255, 255, 255}, {180, 200, 170}}
			};
		Fuzzy fuzzy = new Fuzzy();
		for (int rule = 0; rule < 8; rule++) {
			for (double color[] : colors[rule]) {
				// A delta of 0.0 asks for an exact match, since compute adds whole numbers.
				assertEquals(rule, fuzzy.compute(color, 0), 0.0);
				}
			}
		// Counted from index: FuzzyDemo's map repeats the eight colours from entry 8.
		assertEquals(8 + 5, fuzzy.compute(colors[5][1], 8), 0.0);
		}
	}
