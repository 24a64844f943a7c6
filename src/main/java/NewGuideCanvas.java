/*
 * Draws a shaded oblique sketch of a strip on a dielectric slab above a metal plate, with red
 * dimension marks for strip width and slab height, material labels and the current frequency.
 * Synchronized setters store geometry, maxima and material values in fields; the flag and geometry
 * setters call repaint, while the rest only store their value until the next repaint. paint
 * renders drawCanvas into an offscreen image and copies it to the screen. drawCanvas clears that
 * image, runs drawAxis, whose font the first labels inherit, and then drawGuide. The static fonts
 * must be assigned before the first paint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class NewGuideCanvas extends Canvas implements MouseListener {
	
	private static final Color bgcolor = Color.white;
	private static final Color medium1Color = Color.yellow;
	private static final Color medium2Color = Color.cyan;
	/**
	 * Pixel margins; drawGuide puts the slab top at TopMargin+60 = 70 and the slab's right front
	 * edge at width-RightMargin-80.
	 */
	private static final int LeftMargin = 10;
	private static final int RightMargin = 10;
	private static final int TopMargin = 10;
	private static final int BottomMargin = 10;
	/**
	 * Shared by every instance and assigned from outside; labfont must be non-null before the
	 * first paint because drawAxis calls deriveFont on it.
	 */
	public static Font labfont;
	public static Font symbolfont;
	private double frequency;
	/**
	 * Slab height a, strip thickness b and strip width w; drawGuide scales each by its matching
	 * maximum field below.
	 */
	private double a;
	private double b;
	private double w;
	private double epsilon_r;
	private double epsilon_r0;
	private double mu_r;
	private double phase_velocity;
	private double phase_velocity0;
	private double a_maximum;
	private double w_maximum;
	private double b_maximum;
	private double sigma2;
	private double sigma_metal;
	private static final double epsilon0=8.841941286E-12;
	private static final double mu0=1.25663706144E-6;
	private boolean IsWarningOn1;
	private boolean IsWarningOn2;
	private boolean IsSafetyOn;
	private boolean IsPrintSafetyOn;
	private boolean IsFocusOn = false;
	/**
	 * Offscreen image and its Graphics, created on the first paint and reused by every later one.
	 */
	private Image im;
	private Graphics buf;
	/**
	 * Scratch values for the frequency label, overwritten on each drawGuide call.
	 */
	private String stmp;
	private double temp;
	
	/**
	 * Registers itself as its own mouse listener and loads defaults; with them drawGuide draws a
	 * strip 13 pixels wide and 3 thick on a slab 13 pixels deep.
	 */
	public NewGuideCanvas() {
		setBackground(bgcolor);			addMouseListener(this);
		//initialize parameters
		a = 0.635;						a_maximum = 2.0;
		b = 5.0E-3;						b_maximum = 10.0E-3; 
		w = 0.6;						w_maximum = 5.0;
		epsilon_r = 9.8;				epsilon_r0 = 1.0;
		mu_r = 1.0;						
		frequency = 1.0E9;				
		sigma2 = 0.0;				
		sigma_metal = 5.8E7;
		IsWarningOn1 = false;			
		IsWarningOn2 = false;
		IsSafetyOn = false;
		IsPrintSafetyOn = false;
	}
	
	/**
	 * The clear is needed because the buffer is reused between paints. drawAxis must run before
	 * drawGuide because the font it sets is the one the h, w and frequency labels are drawn in.
	 */
	public void drawCanvas(Graphics g){
		g.clearRect(0, 0, this.getSize().width, this.getSize().height);
		g.setColor(Color.black);

		//draw axis
		drawAxis(g);
	
		//draw the metal and dielectric of the waveguide
		drawGuide(g);
		
	}
	
	/**
	 * Sets black and a 12-point version of labfont on g; a null labfont makes deriveFont throw
	 * NullPointerException.
	 */
	private void drawAxis(Graphics g){
		double fi = Math.PI/4.0;
		int arrow_size = 30;
		
		Graphics2D g2 = (Graphics2D)g;
		g.setColor(Color.black);
		g.setFont(labfont.deriveFont(12.0f));
	} 	// end "drawAxis"-----------------------------------------------------------------------
	
	/**
	 * Works as an oblique projection. Each receding edge is offset by L*cos(fi) to the right and
	 * L*sin(fi) upward, roughly 77 and 45 pixels for L = 90 and fi = 30 degrees. The slab top
	 * always lies at y = 70, the strip sits above it, and the slab and lower plate lie below it.
	 */
	private void drawGuide(Graphics g){
		double fi = Math.PI/6.0;
		int yscale = 100;
		// Pixel depth of a slab at full height, scaled by a_maximum/w_maximum so that depth and
		// strip width share one scale; the defaults give 2.0/5.0*100 = 40.
		int H = (int)(a_maximum/w_maximum*yscale);
		int heightdiv = 5;
		int L = 90;
		
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// The +1 keeps a tiny nonzero width visible. For example, 0.6 of 5.0 gives 12+1 = 13, and
		// a width of exactly 0 gives 0, which skips the strip below.
		int w_j = (int)(w/w_maximum*yscale)+1;
		if (w == 0.0)
			w_j = 0;
		// Thickness maps onto only 5 pixels of range: 5e-3 of 10e-3 gives (int)2.5+1 = 3, and b =
		// 0 gives 0.
		int h_j = (int)(b/b_maximum*heightdiv)+1;
		if (b == 0.0)
			h_j = 0;
			
		//draw parallelepipeds
		Color b1 = Color.lightGray;
		Color b2 = new Color(220,220,220);
		Color b3 = new Color(235,235,235);
		int left_corner_x1 = LeftMargin+20;
		// This local a is the x of the slab's right front edge and shadows the field, which is
		// read below as this.a.
		int a = this.getSize().width -RightMargin -80;
		// Left x of the strip, centered between the slab's left edge at x = 30 and its right edge.
		int j_left_x = (a+left_corner_x1)/2-w_j/2;
		// Slab bottom: 70 plus the scaled height plus one, so the defaults give 70+12+1 = 83.
		int left_corner_y1 = TopMargin+60 + (int)(this.a/this.a_maximum*H)+1; //height of dielectric
		// Slabs up to 69 pixels deep are drawn to scale with the lower plate. Deeper ones take the
		// else branch, which uses a fixed 80-pixel slab and draws no lower plate.
		if (left_corner_y1-(TopMargin+60) < 80-10){
		
			// Right side face of the slab, starting one pixel right of the front face that ends at
			// x = a.
			g.setColor(new Color(255, 255, 240));
			Polygon polyg7 = new Polygon();
			polyg7.addPoint(a+1, TopMargin+60);
			polyg7.addPoint(a+1, left_corner_y1);
			polyg7.addPoint(a + (int)(L*Math.cos(fi)), left_corner_y1 - (int)(L*Math.sin(fi)));
			polyg7.addPoint(a + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi)));
			g.fillPolygon(polyg7);
		
			//dielectric2
			g.setColor(new Color(235, 235, 220));
			Polygon polyg5 = new Polygon();
			polyg5.addPoint(left_corner_x1, TopMargin+60);
			polyg5.addPoint(left_corner_x1, left_corner_y1);
			polyg5.addPoint(a, left_corner_y1);
			polyg5.addPoint(a, TopMargin+60);
			g.fillPolygon(polyg5);
			//dielectric3
			g.setColor(new Color(255, 255, 230));
			Polygon polyg6 = new Polygon();
			polyg6.addPoint(left_corner_x1, TopMargin+60);
			polyg6.addPoint(a, TopMargin+60);
			polyg6.addPoint(a + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi)));
			polyg6.addPoint(left_corner_x1 + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi)));
			g.fillPolygon(polyg6);
		
			//draw metallic surface
			g.setColor(b1);
			// Front face of the lower plate, 10 pixels tall, starting at the slab bottom; here and
			// below, TopMargin+60+left_corner_y1-(TopMargin+60) reduces to left_corner_y1.
			g.fillRect(left_corner_x1, TopMargin+60+left_corner_y1-(TopMargin+60), a-left_corner_x1, 10);
			g.setColor(b3);
			Polygon polyg8 = new Polygon();
			polyg8.addPoint(a+1, TopMargin+60+left_corner_y1-(TopMargin+60));
			polyg8.addPoint(a+1, TopMargin+60+left_corner_y1-(TopMargin+60)+10);
			polyg8.addPoint(a + (int)(L*Math.cos(fi)), TopMargin+60+left_corner_y1-(TopMargin+60) - (int)(L*Math.sin(fi)) +10);
			polyg8.addPoint(a + (int)(L*Math.cos(fi)), TopMargin+60+left_corner_y1-(TopMargin+60) - (int)(L*Math.sin(fi)));
			g.fillPolygon(polyg8);
		
			// The strip front rises h_j pixels above the slab top, and its side and top faces
			// recede at the same angle as the slab.
			if (w_j > 0) {
				//draw strips that conducts current
				//face
				g.setColor(b1);
				g.fillRect(j_left_x, TopMargin+60 -h_j, w_j, h_j);
				//side
				g.setColor(b3);
				Polygon polyg = new Polygon();
				polyg.addPoint(j_left_x+w_j, TopMargin+60-h_j);
				polyg.addPoint(j_left_x+w_j, TopMargin+60);
				polyg.addPoint(j_left_x+w_j + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi)));
				polyg.addPoint(j_left_x+w_j + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi)) - h_j);
				g.fillPolygon(polyg);
				//up
				g.setColor(b2);
				Polygon polyg1 = new Polygon();
				polyg1.addPoint(j_left_x, TopMargin+60-h_j);
				polyg1.addPoint(j_left_x+w_j, TopMargin+60-h_j);
				polyg1.addPoint(j_left_x+w_j + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi))-h_j);
				polyg1.addPoint(j_left_x + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi))-h_j);
				g.fillPolygon(polyg1);
			
				//lines
				g.setColor(Color.black);
				g.drawRect(j_left_x, TopMargin+60 -h_j, w_j, h_j);
				g.drawLine(j_left_x, TopMargin+60 -h_j, j_left_x + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi))-h_j);
				g.drawLine(j_left_x+w_j, TopMargin+60 -h_j, j_left_x + (int)(L*Math.cos(fi))+w_j, TopMargin+60 - (int)(L*Math.sin(fi))-h_j);
				g.drawLine(j_left_x+w_j, TopMargin+60, j_left_x + (int)(L*Math.cos(fi))+w_j, TopMargin+60 - (int)(L*Math.sin(fi)));
			}
		
			//draw the lines of metal2
			g.setColor(Color.black);
			g.drawLine(a, TopMargin+60, a, TopMargin+60+left_corner_y1-(TopMargin+60)+10);
			g.drawLine(left_corner_x1, TopMargin+60, a, TopMargin+60);
			g.drawLine(a, TopMargin+60, a + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi)));
			//draw metal1
			g.setColor(Color.black);
			g.drawLine(left_corner_x1, TopMargin+60+left_corner_y1-(TopMargin+60), a, TopMargin+60+left_corner_y1-(TopMargin+60));
			g.drawLine(a, TopMargin+60+left_corner_y1-(TopMargin+60), a + (int)(L*Math.cos(fi)), TopMargin+60+left_corner_y1-(TopMargin+60)-(int)(L*Math.sin(fi)));
		
			//draw dielectric and draw portion of thickness
			g.setColor(Color.red);
			// Red height marks at x = a+10: one line down the slab face, a short line above the
			// top and a short one across the plate, with arrowheads from MaestroG.drawArrow.
			g.drawLine(a+10, TopMargin+60+left_corner_y1-(TopMargin+60), a+10, TopMargin+60-5);
			g.drawLine(a+10, TopMargin+60-10, a+10, TopMargin+60-20);
			g.drawLine(a+10, TopMargin+60+left_corner_y1-(TopMargin+60)+10, a+10, TopMargin+60+left_corner_y1-(TopMargin+60));
			MaestroG.drawArrow(a+10, TopMargin+60+left_corner_y1-(TopMargin+60)+3, 5, g);
			MaestroG.drawArrow(a+10, TopMargin+60-15, 6, g);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// The h label goes beside the slab when it is at least 15 pixels deep, and otherwise
			// above the top at y = 55.
			if (left_corner_y1-(TopMargin+60) >= 15)
				g.drawString("h", a+15, (TopMargin+60+left_corner_y1)/2-5);
			else g.drawString("h", a+15, TopMargin+60-15);
		//if the dielectric is too big to be seen by the screen
		} else {
			// The same faces as above, but with the depth fixed at 80 pixels so the drawing keeps
			// a fixed size however large the scaled height is.
			g.setColor(new Color(255, 255, 240));
			Polygon polyg7 = new Polygon();
			polyg7.addPoint(a+1, TopMargin+60);
			polyg7.addPoint(a+1, TopMargin+60 + 80);
			polyg7.addPoint(a + (int)(L*Math.cos(fi)), TopMargin+60 + 80 - (int)(L*Math.sin(fi)));
			polyg7.addPoint(a + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi)));
			g.fillPolygon(polyg7);
		
			//dielectric2
			g.setColor(new Color(235, 235, 220));
			Polygon polyg5 = new Polygon();
			polyg5.addPoint(left_corner_x1, TopMargin+60);
			polyg5.addPoint(left_corner_x1, TopMargin+60 + 80);
			polyg5.addPoint(a, TopMargin+60 + 80);
			polyg5.addPoint(a, TopMargin+60);
			g.fillPolygon(polyg5);
			//dielectric3
			g.setColor(new Color(255, 255, 230));
			Polygon polyg6 = new Polygon();
			polyg6.addPoint(left_corner_x1, TopMargin+60);
			polyg6.addPoint(a, TopMargin+60);
			polyg6.addPoint(a + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi)));
			polyg6.addPoint(left_corner_x1 + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi)));
			g.fillPolygon(polyg6);
		
			if (w_j > 0) {
				//draw strips that conducts current
				//face
				g.setColor(b1);
				g.fillRect(j_left_x, TopMargin+60 -h_j, w_j, h_j);
				//side
				g.setColor(b3);
				Polygon polyg = new Polygon();
				polyg.addPoint(j_left_x+w_j, TopMargin+60-h_j);
				polyg.addPoint(j_left_x+w_j, TopMargin+60);
				polyg.addPoint(j_left_x+w_j + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi)));
				polyg.addPoint(j_left_x+w_j + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi)) - h_j);
				g.fillPolygon(polyg);
				//up
				g.setColor(b2);
				Polygon polyg1 = new Polygon();
				polyg1.addPoint(j_left_x, TopMargin+60-h_j);
				polyg1.addPoint(j_left_x+w_j, TopMargin+60-h_j);
				polyg1.addPoint(j_left_x+w_j + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi))-h_j);
				polyg1.addPoint(j_left_x + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi))-h_j);
				g.fillPolygon(polyg1);
			
				//lines
				g.setColor(Color.black);
				g.drawRect(j_left_x, TopMargin+60 -h_j, w_j, h_j);
				g.drawLine(j_left_x, TopMargin+60 -h_j, j_left_x + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi))-h_j);
				g.drawLine(j_left_x+w_j, TopMargin+60 -h_j, j_left_x + (int)(L*Math.cos(fi))+w_j, TopMargin+60 - (int)(L*Math.sin(fi))-h_j);
				g.drawLine(j_left_x+w_j, TopMargin+60, j_left_x + (int)(L*Math.cos(fi))+w_j, TopMargin+60 - (int)(L*Math.sin(fi)));
			}
		
			//draw the lines of metal2
			g.setColor(Color.black);
			g.drawLine(a, TopMargin+60, a, TopMargin+60 + 80);
			g.drawLine(left_corner_x1, TopMargin+60, a, TopMargin+60);
			g.drawLine(a, TopMargin+60, a + (int)(L*Math.cos(fi)), TopMargin+60 - (int)(L*Math.sin(fi)));
		
			//draw dielectric and draw portion of thickness
			g.setColor(Color.red);
			// Here the dimension line spans the whole 80 pixels and h is centered at y = 110.
			g.drawLine(a+10, TopMargin+60-5, a+10, TopMargin+60+80);
			g.drawLine(a+10, TopMargin+60-10, a+10, TopMargin+60-20);
			MaestroG.drawArrow(a+10, TopMargin+60-15, 6, g);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.drawString("h", a+15, (TopMargin+60+TopMargin+60+80)/2-5);
		}
		
		//draw a little blank line
		g.setColor(Color.white);
		g.fillRect(0,0, this.getSize().width-4, 2);
		
		//drawing w
		if (left_corner_y1-(TopMargin+60) >= 15) {
			g.setColor(Color.red);
			//draw horizontal portion
			g.drawLine(j_left_x-15, TopMargin+60+5, j_left_x-10, TopMargin+60+5);
			MaestroG.drawArrow(j_left_x-10, TopMargin+60+5, 7, g);
			g.drawLine(j_left_x+w_j+15, TopMargin+60+5, j_left_x+w_j+10, TopMargin+60+5);
			MaestroG.drawArrow(j_left_x+w_j+10, TopMargin+60+5, 8, g);
			//draw vertical ones
			g.drawLine(j_left_x, TopMargin+60, j_left_x, TopMargin+60+10);
			g.drawLine(j_left_x+w_j, TopMargin+60, j_left_x+w_j, TopMargin+60+10);
			//draw the label
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// The w label is centered on the strip when it is at least 15 pixels wide, and
			// otherwise placed 20 pixels right of it.
			if (w_j >= 15)
				g.drawString("w", j_left_x+w_j/2-5, TopMargin+60+10);
			else g.drawString("w", j_left_x+w_j+20, TopMargin+60+10);
		} else {
			g.setColor(Color.red);
			//draw horizontal portion
			g.drawLine(j_left_x-15, TopMargin+60+5+left_corner_y1-(TopMargin+60)+10, j_left_x-10, TopMargin+60+5+left_corner_y1-(TopMargin+60)+10);
			MaestroG.drawArrow(j_left_x-10, TopMargin+60+5+left_corner_y1-(TopMargin+60)+10, 7, g);
			g.drawLine(j_left_x+w_j+15, TopMargin+60+5+left_corner_y1-(TopMargin+60)+10, j_left_x+w_j+10, TopMargin+60+5+left_corner_y1-(TopMargin+60)+10);
			MaestroG.drawArrow(j_left_x+w_j+10, TopMargin+60+5+left_corner_y1-(TopMargin+60)+10, 8, g);
			//draw vertical ones
			g.drawLine(j_left_x, TopMargin+60, j_left_x, TopMargin+60+10+left_corner_y1-(TopMargin+60)+10);
			g.drawLine(j_left_x+w_j, TopMargin+60, j_left_x+w_j, TopMargin+60+10+left_corner_y1-(TopMargin+60)+10);
			//draw the label
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			if (w_j >= 15)
				g.drawString("w", j_left_x+w_j/2-5, TopMargin+60+10+left_corner_y1-(TopMargin+60)+10);
			else g.drawString("w", j_left_x+w_j+20, TopMargin+60+10+left_corner_y1-(TopMargin+60)+10);
		}


//draw frequency
		g.setColor(Color.black);
		int x_label = 100;
		int y_label = getSize().height-7;
		// Unit by magnitude: 1.0E9 fails the first three tests and lands in the GHz branch as 1.0,
		// formatted by MaestroA.rounder. Values below 1000, negatives included, stay in Hz, and
		// values from 1e15 up are still shown in THz, so 2e15 appears as 2000.
		if(frequency<1000)
		{
			stmp = MaestroA.rounder(frequency, 6);
        	g.drawString("    f =  "+stmp+"   [ Hz ]", x_label, y_label);
        }
        else
		if(frequency<1e6 && frequency>=1000)
        {
        	temp = frequency/1e3;
        	stmp = MaestroA.rounder(temp, 6);
            g.drawString("    f  =  "+stmp+"   [ kHz ]", x_label, y_label);
        }
        else
        if(frequency<1e9 && frequency>=1e6)
        {
        	temp = frequency/1e6;
        	stmp = MaestroA.rounder(temp, 6);
			g.drawString("    f  =  "+stmp+"   [ MHz ]", x_label, y_label);
        }
        else
        if(frequency<1e12 && frequency>=1e9)
        {
        	temp = frequency/1e9;
        	stmp = MaestroA.rounder(temp, 6);
			g.drawString("    f  =  "+stmp+"   [ GHz ]", x_label, y_label);
        }
		else
        if(frequency<1e15 && frequency>=1e12)
        {
        	temp = frequency/1e12;
        	stmp = MaestroA.rounder(temp, 6);
			g.drawString("    f  =  "+stmp+"   [ THz ]", x_label, y_label);
        }
		else {
			temp = frequency/1e12;
			stmp = MaestroA.rounder(temp, 6);
			g.drawString("    f  =  "+stmp+"   [ THz ]", x_label, y_label);
        }

		
		//conductivity label of the upper metal
		MaestroG.subscripter("\u03c3","c", " = \u221e", g, 12, 110, 12);
		
        g.setFont(symbolfont);
		g.setFont(labfont);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.blue);
		//draw one line
		g.drawLine(132, 14, 165, 40);
		g.setColor(Color.black);
		
		//draw \epsilon symbol
		if (left_corner_y1-(TopMargin+60) > 80-40) {
			int yy = left_corner_y1>TopMargin+60+80-10 ? TopMargin+60+80-10 : left_corner_y1-5; //for giving enough room for the 2 labels
			MaestroG.subscripter("\u03b5", "r", "  = " + MaestroA.rounder(epsilon_r, 4), g,12, 35, yy-15);
			MaestroG.subscripter("\u03c3", "", " = 0", g,12, 35, yy);
			//back to original font
			g.setFont(labfont);
		}
		else {
			// Shallower slabs put the labels 35 pixels below the slab bottom (118 with the
			// defaults) and add a blue leader from the slab's mid-depth at the left margin.
			int yy = left_corner_y1+35;
			MaestroG.subscripter("\u03b5", "r", "  = " + MaestroA.rounder(epsilon_r, 4), g,12, 45, yy);
			MaestroG.subscripter("\u03c3", "", " = 0", g,12, 45, yy+15);
			//back to original font
			g.setFont(labfont);
			
			//draw a line with an arrow on it
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// Vertical middle of the slab, using integer division; the defaults give 83 - 13/2 =
			// 77.
			int middle = left_corner_y1-(left_corner_y1-(TopMargin+60))/2;
			g.setColor(Color.blue);
			g.drawLine(LeftMargin, middle, LeftMargin+15, middle);
			g.drawLine(LeftMargin+25, TopMargin+60+left_corner_y1-(TopMargin+60)+35, LeftMargin+30, TopMargin+60+left_corner_y1-(TopMargin+60)+35);
			g.drawLine(LeftMargin+25, TopMargin+60+left_corner_y1-(TopMargin+60)+35, LeftMargin, middle);
			MaestroG.drawArrow(LeftMargin+10, middle, 7, g);
			g.setColor(Color.black);
		}
		
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		//draw a line pointing to the lower metal
		g.setColor(Color.blue);
		// The lower-metal leader and label are placed relative to the slab bottom, so they move as
		// a changes; the defaults give a label baseline of 118.
		g.drawLine(185, TopMargin+60+left_corner_y1-(TopMargin+60)+35-29, 204, TopMargin+60+left_corner_y1-(TopMargin+60)+35-10);
		
		//draw \sigma_c label of the lower metal
		g.setColor(Color.black);
		MaestroG.subscripter("\u03c3","c", "" + " = \u221e", g, 12, 210, TopMargin+60+left_corner_y1-(TopMargin+60)+35);
		
	} 	// end "drawGuide"-----------------------------------------------------------------------
	
	/**
	 * The flag and geometry setters are synchronized and call repaint, so the canvas redraws with
	 * the new value.
	 */
	public synchronized void setIsWarningOn1(boolean tf) {
		IsWarningOn1 = tf;
		repaint();
	} // end setIsWarningOn1--------------------------------------------------------------------------------	

	public synchronized void setIsWarningOn2(boolean tf) {
		IsWarningOn2 = tf;
		repaint();
	} // end setIsWarningOn2--------------------------------------------------------------------------------	

	public synchronized void setIsSafetyOn(boolean tf) {
		IsSafetyOn = tf;
		repaint();
	} // end setIsSafetyOn--------------------------------------------------------------------------------	
	public synchronized void setIsPrintSafetyOn(boolean tf) {
		IsPrintSafetyOn = tf;
		repaint();
	} // end setIsPrintSafetyOn--------------------------------------------------------------------------------	
	public synchronized void setThick(double val) {
		b = val;
		repaint();
	} // end setThick--------------------------------------------------------------------------------	

	/**
	 * drawGuide divides by this maximum, as it does by w_maximum, so a zero maximum yields
	 * infinity or NaN before the int cast.
	 */
	public synchronized void setThickmax(double val) {
		b_maximum = val;
		repaint();
	} // end setThickmax--------------------------------------------------------------------------------	

	public synchronized void setStrip(double val) {
		w = val;
		repaint();
	} // end setStrip--------------------------------------------------------------------------------	

	public synchronized void setStripmax(double val) {
		w_maximum = val;
		repaint();
	} // end setStripmax--------------------------------------------------------------------------------	

	/**
	 * This setter and the ones after it only store the value, which appears at the next repaint,
	 * for example one caused by a geometry setter or the mouse entering.
	 */
	public synchronized void setFrequency(double val) {
		frequency = val;
  	} // end setFrequency-----------------------------------------------------------------------------------

	public synchronized void setSubstrateHeight(double val) {
		a = val;
  	} // end setSubstrateHeight--------------------------------------------------------------------------------
	
	public synchronized void setSubstrateHeightMax(double val) {
		a_maximum = val;
	} // end setSubstrateHeightMax--------------------------------------------------------------------------------

	public synchronized void setEpsilon(double val) {
		epsilon_r= val;
    } // end setEpsilon------------------------------------------------------------------------------

	public synchronized void setEpsilon0(double val) {
		epsilon_r0 = val;
    } // end setEpsilon0----------------------------------------------------------------------------

	public synchronized void setMu(double val) {
		mu_r= val;
    } // end setMu----------------------------------------------------------------------------------		

	public synchronized void setSigma2(double val) {
		sigma2= val;
	} // end setSigma2------------------------------------------------------------------------------

	public synchronized void setSigmaMetal(double val) {
		sigma_metal = val;
	} // end setSigmaMetal------------------------------------------------------------------------------
	
	/**
	 * The image is created at the component's size on the first paint and then kept, so later
	 * resizes still draw into that first size. Each call redraws into the buffer and copies it at
	 * (0, 0).
	 */
	public void paint (Graphics g) {
    	if(im==null){
    		im = this.createImage(this.getSize().width, this.getSize().height);
    		buf = im.getGraphics();
    		drawCanvas(buf);
    	} else {
    		drawCanvas(buf);
    	}
    	g.drawImage(im, 0, 0, null);
    }
    
	/**
	 * Skips Component.update's background fill and calls paint directly; drawCanvas clears the
	 * buffer instead, so the screen changes in one drawImage.
	 */
	public void update (Graphics g) {
		paint(g);
	}		// end "update"-----------------------------------------------------------------------------------------
	
	//Listener Methods
	public void mouseClicked (MouseEvent e) {
	} // end mouseClicked-----------------------------------------------------------------------------------

	public void mousePressed (MouseEvent e) {
	} // end mousePressed---------------------------------------------------------------------------------

	public void mouseReleased (MouseEvent e) {
	} // end mouseReleased-------------------------------------------------------------------------------

	/**
	 * Records that the pointer is over the canvas and repaints; mouseExited clears the flag.
	 */
	public void mouseEntered (MouseEvent e) {
		IsFocusOn = true;
		repaint();
	} // end mouseEntered-------------------------------------------------------------------------------

	public void mouseExited (MouseEvent e) {
		IsFocusOn = false;
		repaint();
	} // end mouseExited---------------------------------------------------------------------------------
}	// end "NewGuideCanvas"
