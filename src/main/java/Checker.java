import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Grid of rows x columns cells that fill the canvas, each drawn in the colour-map entry of its
 * index. Every cell starts at index 0.
 */
public class Checker extends Canvas {
	private int m_nRows = 0;
	private int m_nColumns = 0;
	private int m_nValues[][];
	private Color m_cMap[] = null;

	public Checker(int nRows, int nColumns) {
		m_nRows = nRows;
		m_nColumns = nColumns;
		m_nValues = new int[m_nRows][m_nColumns];
		}
	public void setColorMap(Color map[]) {
		m_cMap = map;
		}
	public void setValue(int nRow, int nColumn, int nIndex) {
		m_nValues[nRow][nColumn] = nIndex;
		}
	// Every cell is painted, so the background is not cleared first; clearing made the grid flicker.
	public void update(Graphics g) {
		paint(g);
		}
	// Cell edges are rounded from the current size, so the cells cover it without a gap.
	public void paint(Graphics g) {
		Dimension size = getSize();
		for (int i = 0; i < m_nRows; i++) {
			int top = i * size.height / m_nRows;
			int bottom = (i + 1) * size.height / m_nRows;
			for (int j = 0; j < m_nColumns; j++) {
				int left = j * size.width / m_nColumns;
				int right = (j + 1) * size.width / m_nColumns;
				g.setColor(m_cMap[m_nValues[i][j]]);
				g.fillRect(left, top, right - left, bottom - top);
				}
			}
		}
	}
