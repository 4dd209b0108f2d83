/**
 * Start patterns for LifeDemo, 44 x 44 cells each: 1.0 a live cell, 0.0 a dead one. Each is drawn
 * from a picture of its live cells ('O') placed with its top left corner at a given cell.
 */
public class LifeFactory {
	private static final int m_nRows = 44;
	private static final int m_nColumns = 44;

	// Lightweight spaceship on the right, travelling left along the middle rows.
	public static double SpaceShip[][] = pattern(20, 34,
		".O..O",
		"O....",
		"O...O",
		"OOOO.");
	// Fades away and leaves a block, its grin.
	public static double CheshireCat[][] = pattern(19, 19,
		".O..O.",
		".OOOO.",
		"O....O",
		"O.OO.O",
		"O....O",
		".OOOO.");
	// Period-2 oscillator whose hands turn.
	public static double Clock[][] = pattern(20, 20,
		"..O.",
		"O.O.",
		".O.O",
		".O..");
	// A T that grows into four blinkers.
	public static double TrafficLight[][] = pattern(21, 20,
		"OOO",
		".O.");
	// Upper left, travelling down and right along the diagonal.
	public static double Glider[][] = pattern(10, 10,
		".O.",
		"..O",
		"OOO");

	private static double[][] pattern(int nTop, int nLeft, String... picture) {
		double cells[][] = new double[m_nRows][m_nColumns];
		for (int i = 0; i < picture.length; i++) {
			for (int j = 0; j < picture[i].length(); j++) {
				cells[nTop + i][nLeft + j] = picture[i].charAt(j) == 'O' ? 1.0 : 0.0;
				}
			}
		return cells;
		}
	}
