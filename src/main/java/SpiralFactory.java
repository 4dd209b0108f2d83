/**
 * Starts for SpiralDemo, 44 x 44 cells each, as layer 0 (Hi) and layer 1 (Low). A cell's phase is
 * the sum of its angles about one or more cores; layer 0 starts at 2 cos and layer 1 at 2 sin of
 * that phase, so each core becomes the tip of a turning arm.
 */
public class SpiralFactory {
	private static final int m_nRows = 44;
	private static final int m_nColumns = 44;
	// Cores as row and column offsets from the grid's centre.
	private static double reverberator[][] = {{0.0, 0.0}};
	// Four cores close together turn as one vortex; a winding of four about one point does not
	// hold and falls into a single spiral.
	private static double fourArmVortex[][] = {{-5.0, -5.0}, {-5.0, 5.0}, {5.0, -5.0}, {5.0, 5.0}};

	public static double FourArmVortexHi[][] = wave(fourArmVortex, 0.0);
	public static double FourArmVortexLow[][] = wave(fourArmVortex, Math.PI / 2);
	public static double ReverberatorHi[][] = wave(reverberator, 0.0);
	public static double ReverberatorLow[][] = wave(reverberator, Math.PI / 2);

	// 2 cos(phase - dShift): a shift of pi / 2 gives 2 sin(phase).
	private static double[][] wave(double cores[][], double dShift) {
		double cells[][] = new double[m_nRows][m_nColumns];
		for (int i = 0; i < m_nRows; i++) {
			for (int j = 0; j < m_nColumns; j++) {
				double phase = 0.0;
				for (int k = 0; k < cores.length; k++) {
					phase += Math.atan2(i - (m_nRows - 1) / 2.0 - cores[k][0],
						j - (m_nColumns - 1) / 2.0 - cores[k][1]);
					}
				cells[i][j] = 2.0 * Math.cos(phase - dShift);
				}
			}
		return cells;
		}
	}
