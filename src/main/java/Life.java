/**
 * Advances a grid of cells whose state X and clamped output Y sit in arrays padded by one cell on
 * each side, so the 3x3 neighbourhood of an edge cell stays in bounds. compute moves every X
 * toward its foldA sum, which reads only Y, before clamping all X into Y over [-1, 1]; with
 * m_dStep at 1.0 each X simply becomes that sum. For 0/1 input, a live cell with three live
 * neighbours gets -0.45 + 0.3 = -0.15, and on the next call no output exceeds 0.9, so -0.15, lying
 * in (-0.27, -0.13], yields 1.0.
 */
public class Life {
	private int m_nRows = 0;
	private int m_nColumns = 0;
	private double m_dStep = 1.0;
	private double U[][];
	private double X[][];
	private double Y[][];
	private static int xoffs[] = {
		-1,  0, 1,
		-1,  0, 1,
		-1, 0, 1
		};
	private static int yoffs[] = {
		-1, -1, -1, 0, 0, 0, 1, 1, 1
		};
	public Life(int m, int n) {
		m_nRows = m;
		m_nColumns  = n;
		U = new double[m_nRows + 2][m_nColumns + 2];
		X = new double[m_nRows + 2][m_nColumns + 2];
		Y = new double[m_nRows + 2][m_nColumns + 2];
		}
	public void compute() {
		int i = 0;
		int j = 0;
		double s = 0.0;
		for (i = 1; i <= m_nRows; i++) {
			for (j = 1; j <= m_nColumns; j++) {
				s = -X[i][j] + foldA(i, j);
				X[i][j] += m_dStep * s;
				}
			}
		for (i = 1; i <= m_nRows; i++) {
			for (j = 1; j <= m_nColumns; j++) {
				Y[i][j] = inRange(X[i][j]);
				}
			}
		}
	// Weighted sum over the 3x3 neighbourhood: the centre cell follows its own
	// piecewise rule, each neighbour above 0.9 adds 0.1.
	private double foldA(int i, int j) {
		double s = 0.0;
		for (int k = 0; k < 9; k++) {
			s += k == 4
				? Y[i][j] < -0.9 ? -0.5
				: Y[i][j] < -0.27 ? -1.0
				: Y[i][j] <= -0.13 ? 1.0
				: Y[i][j] <= 0.9 ? -1.0
				: -0.45
				: Y[i+xoffs[k]][j+yoffs[k]] > 0.9 ? 0.1
				: 0.0;
			}
		return s;
		}
	public double getOutput(int i, int j) {
		return Y[1+i][1+j] == -1.0
			? 0.0
			: Y[1+i][1+j];
		}
	public double getState(int i, int j) {
		return X[1+i][1+j] == -1.0
			? 0.0
			: X[1+i][1+j];
		}
	private double inRange(double x) {
		return x < -1.0
			? -1.0
			: x > 1.0
			? 1.0
			: x;
		}
	public void init() {
		int i = 0;
		for (i = 0; i < m_nRows + 2; i++) {
			Y[i][0] = 0.0;
			Y[i][m_nColumns + 1] = 0.0;
			}
		for (i = 0; i < m_nColumns + 2; i++) {
			X[0][i] = 0.0;
			X[m_nRows + 1][i] = 0.0;
			}
		}
	// A dead cell (0) is stored as -1.
	public void setInput(int i, int j, double U) {
		X[1+i][1+j] = U == 0.0 ?  -1.0 : U;
		Y[1+i][1+j] = U == 0.0 ?  -1.0 : U;
		}
	}
