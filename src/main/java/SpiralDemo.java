/*
 * Applet that shows a 44 by 44 Spiral grid and lets the user load a starting pattern, advance it
 * by one step, or run it continuously. A Choice loads the SpiralFactory arrays into both layers.
 * Start launches a worker thread whose run loop computes, redraws and sleeps. Step computes once
 * on the event thread, but only while no worker exists. m_tLocker serialises the worker's step
 * with pattern loads and thread stops, so both of those take effect between steps. display paints
 * only layer 0's state, scaled by norm onto a blue ramp.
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



public class SpiralDemo extends Applet
              implements Runnable,ActionListener,ItemListener {


  private Checker        IDC_OUTPUT1 = null;
  private Checker        IDC_OUTPUT2 = null;
  private Choice         IDC_LIST = null;
  private Button         IDC_STEP = null;
  private Button         IDC_START = null;
  private Button         IDC_STOP = null;

  /**
   * The same size is passed to both Spiral and Checker, and the pattern loops index the
   * SpiralFactory arrays with these bounds.
   */
  private int m_nLayers = 2,m_nRows = 44,m_nColumns = 44;
  
  private Spiral cnn = null;

  private Thread m_tWorker = null;
  /**
   * Used only as the monitor around each worker step, each pattern load and each Stop.
   */
  private Object m_tLocker = new int[1];

  /**
   * Step counter shown in the status bar; it is reset to 0 whenever a pattern is loaded.
   */
  private int m_nStep = 0;



  public void actionPerformed(ActionEvent e) {
    Object   object = e.getSource();
    

    // Single steps run only while no worker exists, so they never overlap a running loop on the
    // same Spiral.
    if (object == IDC_STEP && m_tWorker == null) {
        showStatus("Running single step " + (m_nStep++));
        
        cnn.compute();
        display();
        showStatus("Ready");
    }
	else if (object == IDC_START  && m_tWorker == null)
	{
		m_tWorker = new Thread(this);
        m_tWorker.setPriority(Thread.NORM_PRIORITY);
        m_tWorker.start();
	}
	else if(object == IDC_STOP && m_tWorker  != null)
	{
			// Under the lock, so the worker is never stopped inside a step.
			synchronized(m_tLocker)
			{
				m_tWorker.stop();
			}
            // The field is cleared after the lock is released, which lets Start and Step act
            // again.
            m_tWorker = null;
           
            showStatus("Ready");
	}
  }

  private void display() {
     	for(int i=0;i<m_nRows;i++)
    		for(int j=0;j<m_nColumns;j++)
    		{
        // Paints the raw state of layer 0 rather than the clipped output, so values outside [-1,
        // 1] still get distinct shades through norm.
        IDC_OUTPUT1.setValue(i,j,norm(cnn.getState(0,i,j))); 
    		} 
    IDC_OUTPUT1.repaint();
  }

  public void init() {
    
    Color[] map = new Color[256];
    for(int i= 0;i<256;i++)
    {
       // Index i maps to blue intensity i, so a higher norm value draws a brighter cell.
       map[i] = new Color(0,0,i);
    } 

    GridBagLayout   gridbag = new GridBagLayout();
    this.setLayout(gridbag);

    GridBagConstraints     control = new GridBagConstraints();
    
    control.anchor = GridBagConstraints.CENTER;                  
    control.weightx = 100.0;
    control.weighty = 100.0;
    control.fill = GridBagConstraints.BOTH;
    

    this.add(IDC_OUTPUT1 = new Checker(m_nRows,m_nColumns));
    IDC_OUTPUT1.setColorMap(map);
    control.gridx = 0;
    control.gridy = 0;
    control.gridwidth = GridBagConstraints.REMAINDER;
    control.insets = new Insets(8,8,2,8);
    gridbag.setConstraints(IDC_OUTPUT1,control);


    // The weights are reset so that the list and buttons keep their natural height while the grid
    // takes the extra space.
    control.weightx = 0.0;
    control.weighty = 0.0;
    control.fill = GridBagConstraints.HORIZONTAL;

    this.add(IDC_LIST = new Choice());
	IDC_LIST.addItemListener(this); 
    IDC_LIST.addItem("Select one"); 
	IDC_LIST.addItem("Four Arm Vortex"); 
	IDC_LIST.addItem("Reverberator"); 

    control.gridx = 0;
    control.gridy = 1;
    control.gridwidth = GridBagConstraints.REMAINDER;
    control.insets = new Insets(2,8,2,8);
    gridbag.setConstraints(IDC_LIST,control);

    this.add(IDC_START = new Button("Start"));              
    IDC_START.addActionListener(this);

    control.gridx = 0;
    control.gridy = 2;
    control.gridwidth = 1;
    control.insets = new Insets(2,8,8,2);
    gridbag.setConstraints(IDC_START,control);

    this.add(IDC_STOP= new Button("Stop"));                   
    IDC_STOP.addActionListener(this);

    control.gridx = 1;
    control.gridy = 2;
    control.gridwidth = 1;
    control.insets = new Insets(2,2,8,2);
    gridbag.setConstraints(IDC_STOP,control);
    
    this.add(IDC_STEP = new Button("Step"));                   
    IDC_STEP.addActionListener(this);

    control.gridx = 2;
    control.gridy = 2;
    control.gridwidth = GridBagConstraints.REMAINDER;
    control.insets = new Insets(2,2,8,8);
    gridbag.setConstraints(IDC_STEP,control);
	     
    // The arguments match Spiral's field defaults: D1 and D2 0.1, mu 0.7, s 1, i1 -0.3, i2 0.3,
    // step 0.2.
    cnn = new Spiral(m_nLayers,m_nRows,m_nColumns,0.1,0.1,0.7,1,-0.3,0.3,0.2);
 
    // The Spiral starts at all zeros, so the first display is uniform at norm(0) = 153.
    display();
    showStatus("Ready");
  }

  public void itemStateChanged(ItemEvent e) {
  	Object object = e.getItem();
	
	synchronized(m_tLocker)
	{
		// The "Select one" item matches neither branch and changes nothing.
		if(object.equals("Four Arm Vortex"))
		{
			for(int i=0;i<m_nRows;i++)
	    		for(int j=0;j<m_nColumns;j++)
	    		{
	    			cnn.setInput(0,i,j,SpiralFactory.FourArmVortexHi[i][j]);
	    			cnn.setInput(1,i,j,SpiralFactory.FourArmVortexLow[i][j]);
	    		}
			// init copies the loaded edge values into the border and recomputes the outputs there;
			// without it, the border cells keep their earlier values.
			cnn.init();
			display();
	        m_nStep = 0;
		}
		else if(object.equals("Reverberator"))
		{
		for(int i=0;i<m_nRows;i++)
	    		for(int j=0;j<m_nColumns;j++)
	    		{
	    			cnn.setInput(0,i,j,SpiralFactory.ReverberatorHi[i][j]);
	    			cnn.setInput(1,i,j,SpiralFactory.ReverberatorLow[i][j]);
	    		}
		cnn.init();
		display();
	    m_nStep = 0;
		}
	}
  }
   // maps a state in [-3, 2] onto a colour index 0..255
   private int norm(double value)
   {
		if(value < -3)
		{
			value = -3;
		}
		if(value > 2)
		{
			value = 2;
		}
	     
	     // For example, -3 maps to 0, 0 to (int)(255*3/5) = 153, and 2 to 255.
	     return (int)(255 * (value+3) / 5.0);	 
   }
   
   public void run()
   {
       for(;;)
       {
   		synchronized(m_tLocker)
        {
        	// The step, the redraw and the status update all run under the lock, so a pattern load
        	// or a Stop waits until the step has finished.
        	cnn.compute();
	    		display();
	    		showStatus("Running step " + (m_nStep++));
    	}
    		try
    		{
    		 	// The sleep happens outside the lock, which gives the event handlers a 200 ms
    		 	// window to take it.
    		 	Thread.sleep(200);
    		}
    		catch(InterruptedException e)
    		{
    		}
	    }
   }
   
 public void stop()
 {
    // The applet's stop path halts the worker the same way the Stop button does, under the lock
    // and between steps.
    if (m_tWorker != null)
    {
       synchronized(m_tLocker)
       {
          m_tWorker.stop();
       }
       m_tWorker = null;
    }
 }
}
