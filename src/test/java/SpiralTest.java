/*
 * Checks Spiral on SpiralDemo's screen and directly. Each direct test sets both layers' inputs,
 * calls init once, then calls compute a number of times before reading getState or getOutput.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.util.Arrays;
import org.junit.Test;

public class SpiralTest {
	// SpiralDemo's network and parameters.
	private static Spiral spiral() {
		return new Spiral(2, 44, 44, 0.1, 0.1, 0.7, 1, -0.3, 0.3, 0.2);
		}
	@Test
	public void reverberatorLoadsAndStepChangesThePicture() throws Exception {
		Applet applet = OnScreen.open("SpiralDemo");
		try {
			// Only the top left 40 x 40 pixels are compared, so the Checker must be at least that
			// large on screen or getRGB throws.
			int empty[] = OnScreen.picture(applet).getRGB(0, 0, 40, 40, null, 0, 40);
			OnScreen.pick(applet, "Reverberator");
			int before[] = OnScreen.picture(applet).getRGB(0, 0, 40, 40, null, 0, 40);
			assertFalse(Arrays.equals(empty, before));
			OnScreen.press(applet, "Step");
			int after[] = OnScreen.picture(applet).getRGB(0, 0, 40, 40, null, 0, 40);
			assertFalse(Arrays.equals(before, after));
			assertEquals("Ready", OnScreen.status(applet));
			}
		finally {
			OnScreen.close(applet);
			}
		}
	@Test
	public void outputsAreStatesClampedToPlusMinusOne() {
		Spiral cnn = spiral();
		for (int i = 0; i < 44; i++) {
			for (int j = 0; j < 44; j++) {
				// Start values up to plus or minus 3, such as 3 sin 2 = 2.73, lie well outside
				// plus or minus 1.
				cnn.setInput(0, i, j, 3.0 * Math.sin(i + j));
				cnn.setInput(1, i, j, -3.0 * Math.cos(i - j));
				}
			}
		cnn.init();
		for (int k = 0; k < 5; k++) {
			cnn.compute();
			}
		for (int layer = 0; layer < 2; layer++) {
			for (int i = 0; i < 44; i++) {
				for (int j = 0; j < 44; j++) {
					double state = cnn.getState(layer, i, j);
					// An exact match is required: a state of 1.7 must give 1.0, and a state of
					// -0.4 must give -0.4.
					assertEquals(Math.max(-1.0, Math.min(1.0, state)), cnn.getOutput(layer, i, j), 0.0);
					}
				}
			}
		}
	// Index -1 and 44 reach the border cells around the 44 x 44 interior.
	@Test
	public void borderCopiesTheEdgeCells() {
		Spiral cnn = spiral();
		for (int i = 0; i < 44; i++) {
			for (int j = 0; j < 44; j++) {
				// Values differ along both axes, so a border filled from the wrong edge fails:
				// layer 0 holds -0.15 at (0, 5) and 2.0 at (43, 5).
				cnn.setInput(0, i, j, 0.05 * i - 0.03 * j);
				cnn.setInput(1, i, j, 0.02 * i * j - 1.0);
				}
			}
		cnn.init();
		cnn.compute();
		for (int layer = 0; layer < 2; layer++) {
			for (int k = 0; k < 44; k++) {
				assertEquals(cnn.getState(layer, 0, k), cnn.getState(layer, -1, k), 0.0);
				assertEquals(cnn.getState(layer, 43, k), cnn.getState(layer, 44, k), 0.0);
				assertEquals(cnn.getState(layer, k, 0), cnn.getState(layer, k, -1), 0.0);
				assertEquals(cnn.getState(layer, k, 43), cnn.getState(layer, k, 44), 0.0);
				}
			// The corner outside the grid takes the state of the corner cell inside it.
			assertEquals(cnn.getState(layer, 0, 0), cnn.getState(layer, -1, -1), 0.0);
			}
		}
	// Every cell of a uniform field follows a lone cell with the same start: nothing flows in.
	@Test
	public void uniformFieldMovesOnlyByItsOwnCellDynamics() {
		Spiral field = spiral();
		// Same parameters as spiral() on a 1 x 1 grid, used as the reference cell.
		Spiral alone = new Spiral(2, 1, 1, 0.1, 0.1, 0.7, 1, -0.3, 0.3, 0.2);
		for (int i = 0; i < 44; i++) {
			for (int j = 0; j < 44; j++) {
				field.setInput(0, i, j, 0.5);
				field.setInput(1, i, j, -0.2);
				}
			}
		alone.setInput(0, 0, 0, 0.5);
		alone.setInput(1, 0, 0, -0.2);
		field.init();
		alone.init();
		for (int k = 0; k < 20; k++) {
			field.compute();
			alone.compute();
			}
		// A state that never moved would let every field cell match it trivially.
		assertTrue(alone.getState(0, 0, 0) != 0.5);
		for (int layer = 0; layer < 2; layer++) {
			for (int i = 0; i < 44; i++) {
				for (int j = 0; j < 44; j++) {
					assertEquals(alone.getState(layer, 0, 0), field.getState(layer, i, j), 0.0);
					}
				}
			}
		}
	}
