/**
 * Fuzzy classifier of a colour (red, green, blue, each 0 to 255) into eight basic colours. Each
 * component is "low" or "high" to a degree; each basic colour is one rule, the minimum of its three
 * memberships, and the strongest rule wins.
 */
public class Fuzzy {
	// One row a rule, in the colour map's order: 1 where the component is high, 0 where low.
	private static int rules[][] = {
		{0, 0, 0},
		{1, 0, 0},
		{0, 1, 0},
		{0, 0, 1},
		{1, 1, 0},
		{0, 1, 1},
		{1, 0, 1},
		{1, 1, 1}
		};

	public Fuzzy() {
		}
	/**
	 * Returns index plus the number of the rule that fires strongest; on a tie the first wins.
	 */
	public double compute(double[] color, int index) {
		int best = 0;
		double bestDegree = -1.0;
		for (int k = 0; k < rules.length; k++) {
			double degree = 1.0;
			for (int c = 0; c < 3; c++) {
				degree = Math.min(degree, rules[k][c] == 1 ? high(color[c]) : 1.0 - high(color[c]));
				}
			if (degree > bestDegree) {
				bestDegree = degree;
				best = k;
				}
			}
		return index + best;
		}
	// Membership in "high", rising from 0 at 0 to 1 at 255; "low" is its complement.
	private double high(double value) {
		return value / 255.0;
		}
	}
