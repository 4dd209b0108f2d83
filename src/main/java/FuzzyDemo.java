/*
 * Applet that lets three scrollbars pick an RGB colour, shows that colour on a plain canvas and
 * passes it to a Fuzzy instance whose result is stored in a one-cell Checker. init builds the
 * grid-bag layout, registers this applet as listener on all three scrollbars and creates the Fuzzy
 * object. After that, every scrollbar move runs adjustmentValueChanged, which reads all three
 * values at once, so each update works from the full colour.
 */
import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class FuzzyDemo extends Applet 
	implements Runnable, AdjustmentListener {
	private Canvas IDC_INPUT = null;
	private Checker IDC_OUTPUT = null;
	private Scrollbar IDC_RED = null;
	private Scrollbar IDC_GREEN = null;
	private Scrollbar IDC_BLUE = null;
	private Label IDC_STATIC = null;
	private Fuzzy fuzzy = null;
	
	/**
	 * Reads all three bars rather than only the one in the event, so the canvas always shows the
	 * full colour; each value stays within 0..255, the range the int Color constructor accepts
	 * without throwing.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e) {
		int index = 0;
		double[] color = new double[3];
		color[0] = IDC_RED.getValue();
		color[1] = IDC_GREEN.getValue();
		color[2] = IDC_BLUE.getValue();
		IDC_INPUT.setBackground(new Color((int) color[0], (int) color[1], (int) color[2]));
		IDC_INPUT.repaint();
		// The cast truncates the Fuzzy result toward zero before it becomes the value of the
		// single cell (0, 0).
		IDC_OUTPUT.setValue(0, 0, (int) fuzzy.compute(color, index));
		IDC_OUTPUT.repaint();
		}
	private void display() {
		}
	public void init() {
		// Only entries 0 to 15 are filled, with 8 to 15 repeating 0 to 7; the other 240 entries
		// stay null.
		Color map[] = new Color[256];
		map[0] = Color.black;
		map[1] = Color.red;
		map[2] = Color.green;
		map[3] = Color.blue;
		map[4] = Color.yellow;
		map[5] = Color.cyan;
		map[6] = Color.magenta;
		map[7] = Color.white;
		map[8] = Color.black;
		map[9] = Color.red;
		map[10] = Color.green;
		map[11] = Color.blue;
		map[12] = Color.yellow;
		map[13] = Color.cyan;
		map[14] = Color.magenta;
		map[15] = Color.white;
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		// One constraints object is reused for every component; setConstraints takes a copy, so
		// later field changes affect only components registered after them.
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = c.CENTER;
		c.weightx = 100.0;
		c.weighty = 100.0;
		c.fill = c.BOTH;
		IDC_INPUT = new Canvas();
		add(IDC_INPUT);
		IDC_INPUT.setBackground(Color.black);
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 2;
		c.insets = new Insets(8, 8, 2, 2);
		layout.setConstraints(IDC_INPUT, c);
		IDC_OUTPUT = new Checker(1, 1);
		add(IDC_OUTPUT);
		IDC_OUTPUT.setColorMap(map);
		c.gridx = 2;
		c.gridy = 0;
		c.gridwidth = 2;
		c.insets = new Insets(8, 2, 2, 8);
		layout.setConstraints(IDC_OUTPUT, c);
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.fill = c.HORIZONTAL;
		IDC_STATIC = new Label("Red:");
		add(IDC_STATIC);
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		c.insets = new Insets(2, 8, 2, 2);
		layout.setConstraints(IDC_STATIC, c);
		// The value reaches at most the maximum less the visible amount 10, so 265 lets it reach 255.
		IDC_RED = new Scrollbar(Scrollbar.HORIZONTAL, 0, 10, 0, 265);
		add(IDC_RED);
		IDC_RED.addAdjustmentListener(this);
		c.gridx = 1;
		c.gridy = 1;
		c.gridwidth = 3;
		c.insets = new Insets(2, 2, 2, 8);
		layout.setConstraints(IDC_RED, c);
		IDC_STATIC = new Label("Green:");
		add(IDC_STATIC);
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 1;
		c.insets = new Insets(2, 8, 2, 2);
		layout.setConstraints(IDC_STATIC, c);
		IDC_GREEN = new Scrollbar(Scrollbar.HORIZONTAL, 0, 10, 0, 265);
		add(IDC_GREEN);
		IDC_GREEN.addAdjustmentListener(this);
		c.gridx = 1;
		c.gridy = 2;
		c.gridwidth = 3;
		c.insets = new Insets(2, 2, 2, 8);
		layout.setConstraints(IDC_GREEN, c);
		IDC_STATIC = new Label("Blue:");
		add(IDC_STATIC);
		c.gridx = 0;
		c.gridy = 3;
		c.gridwidth = 1;
		c.insets = new Insets(2, 8, 2, 2);
		layout.setConstraints(IDC_STATIC, c);
		IDC_BLUE = new Scrollbar(Scrollbar.HORIZONTAL, 0, 10, 0, 265);
		add(IDC_BLUE);
		IDC_BLUE.addAdjustmentListener(this);
		c.gridx = 1;
		c.gridy = 3;
		c.gridwidth = 3;
		c.insets = new Insets(2, 2, 8, 8);
		layout.setConstraints(IDC_BLUE, c);
		// adjustmentValueChanged dereferences fuzzy, so it has to exist before the first scrollbar
		// move reaches the listener registered above.
		fuzzy = new Fuzzy();
		display();
		showStatus("Ready");
		}
	public void run() {
		}
	public void stop() {
		}
	}
