/**
 * Simulates a two-layer grid of coupled cells, each with a state in L and a clipped output in Y,
 * both padded by one border cell on every side. Callers load states with setInput, call init once
 * so the borders and outputs match, then call compute repeatedly and read the results with
 * getState or getOutput. compute advances every interior cell by one Runge-Kutta-style step whose
 * derivative mixes the cell's own two outputs, the Laplacian of its neighbours' outputs and
 * constant inputs, and it ends by calling init. Only layers 0 and 1 are ever read, so nLayers must
 * be at least 2.
 */
public class Spiral {
	private int m_nLayers = 0,m_nRows = 0,m_nColumns = 0;
	private double m_dD1 = 0.1, m_dD2 = 0.1;
	private double m_dmu = 0.7,m_ds = 1.0,m_di1=-0.3,m_di2=0.3;
	private double m_dStep = 0.2;
	
	private double L[][][] = null,Y[][][] = null;

	// row/column offsets of the four direct neighbours
	private static int xoffs[] = {0,0,-1,1};
	private static int yoffs[] = {-1,1,0,0};


	public Spiral(int nLayers,int nRows,int nColumns,double dD1,double dD2,double dmu,double ds,double di1,double di2,double dStep ){     
		m_nLayers = nLayers;
		m_nRows = nRows;
		m_nColumns = nColumns;
		m_dD1 = dD1;
		m_dD2 = dD2;
		m_dmu = dmu;
		m_ds = ds;
		m_di1 = di1;
		m_di2 = di2;
		m_dStep = dStep;

		// Each dimension gets two extra slots for the border ring, so interior cell (r, c) is
		// stored at index (r+1, c+1).
		L = new double[m_nLayers][2+m_nRows][2+m_nColumns];
		Y = new double[m_nLayers][2+m_nRows][2+m_nColumns];
	}
        
    public void init()
    {
        Neumann();
    	for(int i=0;i<m_nRows+2;i++)
    	    for(int j=0;j<m_nColumns+2;j++)
    	    {
        		// Outputs are recomputed over the whole padded grid, border included, so that
        		// foldY reads valid neighbour values at the edges.
        		Y[0][i][j] = inRange(L[0][i][j]) ;
        		Y[1][i][j] = inRange(L[1][i][j]) ;
    	    }
    }

	public void compute(){

        double fx=0,fy=0;
        // Runge-Kutta stage weights (fourth entry stays 0)
        double coef[] = new double[4];
	    coef[0] = coef[1] = 0.50;
	    coef[2] = 1.00;
        double x[] = new double[4];
        double y[] = new double[4];

        for(int i=1; i<=m_nRows; i++)
            for(int j=1; j<=m_nColumns; j++){
                        double x0 = L[0][i][j];
                        double y0 = L[1][i][j];
                      
					    // Because coef[3] is 0, stage 3 writes L back to x0 and Y back to the
					    // clipped old output, so cells later in the scan read this cell's pre-step
					    // output.
					    for(int k=0;k<4;k++){
						    fx = -L[0][i][j] + (1+m_dmu)*Y[0][i][j] - m_ds * Y[1][i][j] + m_dD1 * foldY(0,i,j) + m_di1;
					        x[k] = m_dStep * fx;

						    fy = -L[1][i][j] + m_ds * Y[0][i][j] + (1+m_dmu)*Y[1][i][j] + m_dD2 * foldY(1,i,j) + m_di2;
						    y[k] = m_dStep * fy;
						
						    L[0][i][j] = x0 + coef[k] * x[k]; 
						    Y[0][i][j] = inRange(L[0][i][j]);		
						    L[1][i][j] = y0 + coef[k] * y[k];
						    Y[1][i][j] = inRange(L[1][i][j]);		
        				}
				    // Stages are weighted 1, 2, 2, 1 over 6; for example, x = 0.6, 0.3, 0.3, 0.6
				    // adds (0.6+1.2+0.6)/6 = 0.4 to x0.
				    L[0][i][j] = x0 + (x[0]+2.0*(x[1]+x[2])+x[3])/6.0 ;
				    L[1][i][j] = y0 + (y[0]+2.0*(y[1]+y[2])+y[3])/6.0 ;
					
				}
        // Until this call, Y still holds the pre-step outputs and the border holds the old states.
        init();
	}

	public double getOutput(int layer,int nRow,int nColumn){
		return	Y[layer][1+nRow][1+nColumn];
	}

	public void setInput(int layer,int nRow,int nColumn,double dValue){
		L[layer][1+nRow][1+nColumn] = dValue;
        Y[layer][1+nRow][1+nColumn] = inRange(L[layer][1+nRow][1+nColumn]);
	}
	public double getState(int layer,int nRow,int nColumn){
		return	L[layer][1+nRow][1+nColumn];
	}

	// discrete Laplacian of the output at the given cell
 	private double foldY(int layer,int nRow,int nColumn){
		double dSum=0.0;

		for(int i=0;i<4;i++)
			dSum += Y[layer][nRow + xoffs[i]][nColumn + yoffs[i]];
		// For example, neighbours 1, 1, -1, 0 with a centre of 0.5 give 1 - 2 = -1.
		dSum += -4 * Y[layer][nRow][nColumn];
		return dSum;
	}

    private double inRange(double value)
    {
        // Clamps to [-1, 1], so 1.7 becomes 1 and -2.5 becomes -1.
        if(value < -1)
            value = -1;
        if(value > 1)
            value = 1;

    return value;
    }

	// zero-flux boundary: copy the edge cells into the border cells
	private void Neumann()
	{
		// The first loop fills the top and bottom border rows, corners included. The second loop
		// then overwrites the corners from columns 1 and nColumns.
		for(int i = 0; i<= m_nColumns+1;i++)
		{
			L[0][0][i] = L[0][1][i];
			L[0][m_nRows+1][i] = L[0][m_nRows][i];
			L[1][0][i] = L[1][1][i];
			L[1][m_nRows+1][i] = L[1][m_nRows][i];
		}
		for(int i = 0; i<= m_nRows+1;i++)
		{
			L[0][i][0] = L[0][i][1];
			L[0][i][m_nColumns+1] = L[0][i][m_nColumns];
			L[1][i][0] = L[1][i][1];
			L[1][i][m_nColumns+1] = L[1][i][m_nColumns];		
		}
		
	}

}
