/*
 * Applet that shows a Life grid in a Checker and lets the user load a pattern, advance it one step
 * at a time, or run it on a worker thread. Choosing a list entry copies that pattern into Life
 * through setInput, then calls init and display. Each shown step is two compute calls followed by
 * display, which copies every output cell into the Checker. run and the pattern loads both do
 * their work while holding m_tLocker.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class LifeDemo extends Applet 
	implements Runnable, ActionListener, ItemListener {
	private Checker IDC_OUTPUT = null;
	private Choice IDC_LIST = null;
	private Button IDC_STEP = null;
	private Button IDC_START = null;
	private Button IDC_STOP = null;
	/**
	 * Grid size shared by Life, the Checker and the pattern loops; each LifeFactory pattern is
	 * read at every index below these bounds.
	 */
	private int m_nRows = 44;
	private int m_nColumns = 44;
	private Life life = null;
	private Thread m_tWorker = null;
	/**
	 * Used only as a lock; run holds it across compute and display, and a pattern load or Stop
	 * waits for it.
	 */
	private Object m_tLocker = new int[1];
	private int m_nStep = 0;
	
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == IDC_STEP) {
			// Ignored while a worker exists, so only one of the two advances the grid at a time.
			if (m_tWorker == null) {
				showStatus("Running single step " + m_nStep++);
				// The first call sums each cell's state with its live neighbours; the second turns
				// that sum into the new live or dead value.
				life.compute();
				life.compute();
				display();
				showStatus("Ready");
				}
			return;
			}
		if (source == IDC_START) {
			// A second Start while running does nothing; only Stop or stop() clear m_tWorker, so
			// Start works again afterwards.
			if (m_tWorker == null) {
				m_tWorker = new Thread(this);
				m_tWorker.setPriority(Thread.NORM_PRIORITY);
				m_tWorker.start();
				}
			return;
			}
		if (source == IDC_STOP) {
			if (m_tWorker != null) {
				// Under the lock, so the worker is never stopped inside a step.
				synchronized(m_tLocker) {
					m_tWorker.stop();
					}
				m_tWorker = null;
				showStatus("Ready");
				}
			return;
			}
		}
	private void display() {
		for (int i = 0; i < m_nRows; i++) {
			for (int j = 0; j < m_nColumns; j++) {
				// getOutput gives 0.0 for dead cells and 1.0 for live ones once a step has run,
				// and the cast turns these into 0 and 1, the two colour entries init sets.
				IDC_OUTPUT.setValue(i, j, (int) life.getOutput(i, j));
				}
			}
		IDC_OUTPUT.repaint();
		}
	public void init() {
		Color map[] = new Color[256];
		map[0] = Color.black;
		map[1] = Color.red;
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = c.CENTER;
		c.weightx = 100.0;
		c.weighty = 100.0;
		c.fill = c.BOTH;
		IDC_OUTPUT = new Checker(m_nRows, m_nColumns);
		add(IDC_OUTPUT);
		IDC_OUTPUT.setColorMap(map);
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 3;
		c.insets = new Insets(8, 8, 2, 8);
		layout.setConstraints(IDC_OUTPUT, c);
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.fill = c.HORIZONTAL;
		IDC_LIST = new Choice();
		add(IDC_LIST);
		IDC_LIST.addItemListener(this);
		IDC_LIST.addItem("Select one");
		IDC_LIST.addItem("Space Ship");
		IDC_LIST.addItem("Cheshire Cat");
		IDC_LIST.addItem("Clock");
		IDC_LIST.addItem("Traffic Light");
		IDC_LIST.addItem("Glider");
		IDC_LIST.addItem("Random");
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = c.REMAINDER;
		c.insets = new Insets(2, 8, 8, 8);
		layout.setConstraints(IDC_LIST, c);
		IDC_START = new Button("Start");
		add(IDC_START);
		IDC_START.addActionListener(this);
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 1;
		c.insets = new Insets(2, 8, 8, 2);
		layout.setConstraints(IDC_START, c);
		IDC_STOP = new Button("Stop");
		add(IDC_STOP);
		IDC_STOP.addActionListener(this);
		c.gridx = 1;
		c.gridy = 2;
		c.gridwidth = 1;
		c.insets = new Insets(2, 2, 8, 2);
		layout.setConstraints(IDC_STOP, c);
		IDC_STEP = new Button("Step");
		add(IDC_STEP);
		IDC_STEP.addActionListener(this);
		c.gridx = 2;
		c.gridy = 2;
		c.gridwidth = 1;
		c.insets = new Insets(2, 2, 8, 8);
		layout.setConstraints(IDC_STEP, c);
		life = new Life(m_nRows, m_nColumns);
		display();
		showStatus("Ready");
		}
	public void itemStateChanged(ItemEvent e) {
		int i = 0;
		int j = 0;
		Object source = e.getItem();
		// Holding the lock keeps a pattern load from interleaving with a running step, so run
		// never computes on a half-written grid.
		synchronized(m_tLocker) {
			// getItem yields the chosen label, so each branch matches the exact text added in
			// init; "Select one" matches none and leaves the grid unchanged.
			if (source.equals("Space Ship")) {
				for (i = 0; i < m_nRows; i++) {
					for (j = 0; j < m_nColumns; j++) {
						life.setInput(i, j, LifeFactory.SpaceShip[i][j]);
						}
					}
				// Runs after every cell is set and clears the border cells of the padded arrays
				// that compute's neighbour sums read.
				life.init();
				display();
				m_nStep = 0;
				return;
				}
			if (source.equals("Cheshire Cat")) {
				for (i = 0; i < m_nRows; i++) {
					for (j = 0; j < m_nColumns; j++) {
						life.setInput(i, j, LifeFactory.CheshireCat[i][j]);
						}
					}
				life.init();
				display();
				m_nStep = 0;
				return;
				}
			if (source.equals("Clock")) {
				for (i = 0; i < m_nRows; i++) {
					for (j = 0; j < m_nColumns; j++) {
						life.setInput(i, j, LifeFactory.Clock[i][j]);
						}
					}
				life.init();
				display();
				m_nStep = 0;
				return;
				}
			if (source.equals("Traffic Light")) {
				for (i = 0; i < m_nRows; i++) {
					for (j = 0; j < m_nColumns; j++) {
						life.setInput(i, j, LifeFactory.TrafficLight[i][j]);
						}
					}
				life.init();
				display();
				m_nStep = 0;
				return;
				}
			if (source.equals("Glider")) {
				for (i = 0; i < m_nRows; i++) {
					for (j = 0; j < m_nColumns; j++) {
						life.setInput(i, j, LifeFactory.Glider[i][j]);
						}
					}
				life.init();
				display();
				m_nStep = 0;
				return;
				}
			if (source.equals("Random")) {
				for (i = 0; i < m_nRows; i++) {
					for (j = 0; j < m_nColumns; j++) {
						life.setInput(i, j, Math.random() < 0.5 ? 0.0 : 1.0);
						}
					}
				life.init();
				display();
				m_nStep = 0;
				return;
				}
			}
		}
	/**
	 * Loops until the thread is stopped from outside; the lock is released before each 200 ms
	 * sleep so a pattern load or Stop can take it between steps.
	 */
	public void run() {
		while (true) {
			synchronized(m_tLocker) {
				life.compute();
				life.compute();
				display();
				showStatus("Running step " + m_nStep++);
				}
			try {
				Thread.sleep(200);
				}
			catch(InterruptedException e) {
				}
			}
		}
	/**
	 * Applet lifecycle stop, called when the applet is left; it ends the worker the same way as
	 * the Stop button, but shows no status message.
	 */
	public void stop() {
		if (m_tWorker != null) {
			synchronized(m_tLocker) {
				m_tWorker.stop();
				}
			m_tWorker = null;
			}
		}
	}
