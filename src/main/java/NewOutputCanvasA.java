/*
 * Renders a fixed-layout table of line parameters read from a shared NewGuide_State onto an AWT
 * canvas. The table covers geometry, Z0, effective permittivity, phase velocity, wavelength,
 * per-unit-length C', L', R' and G', and α and β. paint draws everything into a lazily created
 * off-screen image and copies it to the screen, and update is overridden so repaints go straight
 * to paint. drawCanvas moves a single top cursor down by fixed row steps, so inserting a row
 * shifts every row below it. C', L' and β are recomputed from state by the three private helpers
 * on every paint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.text.DecimalFormat;

class NewOutputCanvasA extends Canvas {
	/**
	 * These fonts are static, so each construction replaces the fonts seen by every instance of
	 * this class.
	 */
	private static Font normalfont, titlefont, symbolfont, subfont; 
	NewGuide_State state;	
	/**
	 * Off-screen image created on the first paint at the canvas size of that moment and reused
	 * afterwards; buf is its Graphics.
	 */
	private Image im;
	private Graphics buf;
	
	/**
	 * Plain decimal with at most six fraction digits and no exponent, so 1.0/3 prints as 0.333333.
	 */
	DecimalFormat dec = new DecimalFormat("0.######");
	
	/**
	 * Font sizes follow MaestroG.useBiggerFont: each size in the bigger set is 2 points larger,
	 * derived from the state's sans-serif and serif base fonts.
	 */
	public NewOutputCanvasA(NewGuide_State state){
			this.state = state;
			if(MaestroG.useBiggerFont){
				normalfont = state.sanSerifFont.deriveFont(13f);
				titlefont = state.sanSerifFont.deriveFont(14f);
				symbolfont = state.serifFont.deriveFont(16f);
				subfont = state.sanSerifFont.deriveFont(12f);
			}	
			else{
				normalfont = state.sanSerifFont.deriveFont(11f);
				titlefont = state.sanSerifFont.deriveFont(12f);
				symbolfont = state.serifFont.deriveFont(14f);
				subfont = state.sanSerifFont.deriveFont(10f);
			}
	}

	/**
	 * Draws the whole table into the off-screen image, then copies it to the screen in one call so
	 * rows do not appear piecemeal. The image keeps the size it had at the first paint.
	 */
	public void paint(Graphics g) {
		if ( im == null ) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
			drawCanvas(buf);
		}
		else {
			drawCanvas(buf);
		}
		g.drawImage(im,0,0,null);
	}

	/**
	 * Overrides Component.update, which would clear the background first, so every repaint goes
	 * straight to the buffered paint.
	 */
	public void update(Graphics g) {paint(g);}
	
	/**
	 * Wipes the on-screen area through a temporary Graphics, disposed at once, then queues a
	 * repaint that redraws from the current state.
	 */
	public void clear(){
		Graphics g = getGraphics();
		if (g != null) { g.clearRect(0,0,getSize().width,getSize().height); g.dispose(); }
		repaint();
	}

	public void drawCanvas(Graphics g) {
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);		
		Color bgColor = new Color(236,236,236);	
		//offset for indenting rows components
		int left = 0;
	    // Baseline of the title row; every later row advances top, so each row's position depends
	    // on all the rows above it.
	    int top = 20;//origin first row      	
		int horizontaldisplacement = 80;
		int verticaldisplacement=15;
		g.setFont(titlefont);
		int fontheight = 14;
		int rowspace = fontheight + 2;
		g.setColor(bgColor);
		// Filling the whole area first erases the previous frame, since the same buffer is redrawn
		// on every paint.
		g.fillRect(0,0,getSize().width,getSize().height);
		g.setColor(Color.blue);
		g.drawString("Structure Data",left+10,top);
		g.setFont(normalfont);
		top = top + rowspace;
		g.setColor(Color.black);
		g.drawString("      w",left,top);
		g.drawString("   =  "+ dec.format(state.w) + " [mm]",left+25,top);
		top=top+fontheight;
		g.drawString("      h",left,top);
		g.drawString("   =  "+ dec.format(state.a) + " [mm]",left+25,top);
		// With nonzero w and zero a, the w/h row is drawn by MaestroG.subscripterInfinityThree
		// instead of formatting the quotient.
		if((state.w)!=0.0 && (state.a)==0.0){
			g.drawString(" w/h",left+150,top);
			MaestroG.subscripterInfinityThree (" =  ","","","","",g,12,left+175,top);
		}
		else{
			g.drawString(" w/h",left+150,top);
			g.drawString ("  =  "+ dec.format(state.w/state.a),left+175,top);
		}
		top += 4;
		g.setColor(Color.red);
      	// Separator lines sit a quarter row below the current baseline and stop 15 pixels short of
      	// the right edge.
      	g.drawLine(5, top+rowspace/4, getSize().width-15, top+rowspace/4);		    	      	
		top = top + rowspace;
		top = top + 4;
		g.setColor(Color.black);
		g.setFont(normalfont);
		// Metrics of normalfont, taken before the serif switch below, place the Ω unit after the
		// formatted value.
		FontMetrics fmc = g.getFontMetrics();
		MaestroG.subscripter("   Z","0","",g,12,left,top);
		// Z0 row cases: w and a both positive show Z0_0; both zero, or positive w with zero a,
		// show 0; zero w with positive a goes to the infinity helper.
		if ((state.w)>0.0 && (state.a)>0){
			g.drawString(" =  " + dec.format(state.Z0_0)+"          ",left+30,top);	
			if(MaestroG.useBiggerFont) g.setFont(state.serifFont.deriveFont(15.0f));
			else g.setFont(state.serifFont.deriveFont(13.0f));
			g.drawString("[ \u03A9 ]",left+30+fmc.stringWidth(" =  " + dec.format(state.Z0_0)+"    [ "),top);	
			g.setFont(normalfont);
		}	
		else if((state.w)==0.0 && (state.a)==0.0){
			// The brackets are drawn in normalfont, and only the Ω glyph goes between them, offset
			// by the width of " =  0     [ ".
			g.drawString(" =  0    [      ]",left+30,top);	
			if(MaestroG.useBiggerFont) g.setFont(state.serifFont.deriveFont(15.0f));
			else g.setFont(state.serifFont.deriveFont(13.0f));
			g.drawString("\u03A9",left+30+fmc.stringWidth(" =  " + 0 +"     [ "),top);	
			g.setFont(normalfont);
		}
		else if((state.w)>0.0 && (state.a)==0.0){
			g.drawString(" =  0    [      ]",left+30,top);		
			if(MaestroG.useBiggerFont) g.setFont(state.serifFont.deriveFont(15.0f));
			else g.setFont(state.serifFont.deriveFont(13.0f));
			g.drawString("\u03A9",left+30+fmc.stringWidth(" =  " + 0 +"     [ "),top);
			g.setFont(normalfont);
		}
		else if((state.w)==0.0 && (state.a)>0){
			MaestroG.subscripterInfinityThree (" =  ","","","","            [ \u03A9 ]",g,12,left+30,top);
			g.setFont(normalfont);	
		}
		top = top + rowspace;
		MaestroG.subscripter("\u03b5","eff","",g,12,fmc.stringWidth("  "),top);
		// The ε_eff, u_p and λ rows need a positive a; when a is zero each reads "undefined".
		if ((state.a)>0){
        	g.drawString(" =  " + dec.format(state.epsilon_eff),left+30,top);
        }
        else if((state.a)==0){
        	g.drawString(" =  undefined",left+30,top);
        }
		top = top + rowspace;
		// Phase velocity is shown in units of 10^8 m/s, so 2.0e8 m/s prints as 2 followed by the
		// superscripted unit.
		double actual_phase_velocity=state.phase_velocity0/1.0E8;
		MaestroG.subscripter("    u","p","",g,12,left,top);
		if ((state.a)>0){
			g.drawString(" =  " + dec.format(actual_phase_velocity),left+30,top);
			MaestroG.superscripter("   [ 10","8"," m/s ]",g,12,left+30+70,top);
		}
		else if((state.a)==0){
			g.drawString(" =  undefined",left+30,top);
		}
		top = top + rowspace;
 		MaestroG.subscripterSymFirst2("    \u03bb","","",g,12,left,top);
        if ((state.a)>0){
        	g.drawString(" =  " + dec.format(state.guide_wavelength0)+"      [ m ]",left+30,top);	
        }
        else if ((state.a)==0){
        	g.drawString(" =  undefined",left+30,top);
        } 
        top=top+4;
        g.setColor(Color.red);
      	g.drawLine(5, top+rowspace/4, getSize().width-15, top+rowspace/4);		    	      	
        top = top + rowspace;  
        top=top+4;  
        // This red colour stays in effect for the C', L', R', G' and α rows until blue is set
        // before β.
        g.setColor(Color.red);
        // Acute accent appended to C, L, R and G as the per-unit-length prime mark.
        String primeMarks = Character.toString('\u00B4');	
        double capacitance=getCapacitance();
		// Branches are tested in order. The 1e99 sentinel of a zero Z0_0 skips the micro-farad row
		// and reaches the infinity row. Example: 8.0e-11 F/m shows as 80 pF/m.
		if (capacitance < 1.0E-9) {
			double capacitance1 = capacitance/1.0E-12;
			MaestroG.subscripter("   C","",primeMarks,g,12,left,top);
			g.drawString ("  =  "+ dec.format(capacitance1),left+25,top);
			g.drawString("[ pF/m ]",left+225,top);
			}
			else if ( (capacitance < 1.0E-6) && (capacitance >= 1.0E-9)) {
			double capacitance2 = capacitance/1.0E-9;
			MaestroG.subscripter("   C","",primeMarks,g,12,left,top);
			g.drawString ("  =  "+ dec.format(capacitance2),left+25,top);
			g.drawString("[ nF/m ]",left+225,top);
			}
			else if ((capacitance >= 1.0E-6) && ((state.Z0_0) != 0.0) ) {
			double capacitance3 = capacitance/1.0E-6;
			MaestroG.subscripter("   C","",primeMarks,g,12,left,top);
			g.drawString("  =  " + dec.format(capacitance3),left+25,top);
			g.drawString("[   F/m ]",left+225,top);
			g.setFont(new Font("Serif",Font.PLAIN, 12));
			g.drawString("\u03BC",left+230,top);
			g.setFont(new Font("SansSerif",Font.PLAIN, 12));
			}
			else if (((state.Z0_0)==0.0) || ((state.epsilon_eff)==0.0)) {
			MaestroG.subscripter("   C","",primeMarks,g,12,left,top);
			MaestroG.subscripterInfinityThree ("  = ","","","","",g,12,left+25,top);
			g.drawString("[ F/m ]",left+225,top);
			}
        top = top + rowspace;
        double inductance =getInductance(capacitance);
		// Branches are tested in order, so the zero-w infinity row is reached only for an
		// inductance of at least 1e-3. A smaller inductance with zero w still shows a number.
		if (inductance < 1.0E-9) {
			double inductance8 = inductance/1.0E-12;
			MaestroG.subscripter("   L","",primeMarks,g,12,left,top);
			g.drawString("  =  " + dec.format(inductance8),left+25,top);
			g.drawString("[ pH/m ]",left+225,top);
			}
			else if ( (inductance < 1.0E-6) && (inductance >= 1.0E-9)) {
			double inductance1 = inductance/1.0E-9;
			MaestroG.subscripter("   L","",primeMarks,g,12,left,top);
			g.drawString("  =  "+ dec.format(inductance1),left+25,top);
			g.drawString("[ nH/m ]",left+225,top);
			}
			else if ((inductance < 1.0E-3) && (inductance >= 1.0E-6) ) {
			double inductance2 = inductance/1.0E-6;
			MaestroG.subscripter("   L","",primeMarks,g,12,left,top);
			g.drawString("  =  " + dec.format(inductance2),left+25,top);
			g.drawString("[   H/m ]",left+225,top);
			g.setFont(new Font("Serif",Font.PLAIN, 12));
			g.drawString("\u03BC",left+230,top);	
			g.setFont(new Font("SansSerif",Font.PLAIN, 12));			
			}
			else if ( (inductance >= 1.0E-3) && (state.w)!=0.0) {
			double inductance3 = inductance/1.0E-3;
			MaestroG.subscripter("   L","",primeMarks,g,12,left,top);
			g.drawString( "  =  "+ dec.format(inductance3),left+25,top);
			g.drawString("[ mH/m ]",left+225,top);
			}
			else if ((state.w)==0.0)  {
			MaestroG.subscripter("   L","",primeMarks,g,12,left,top);
			MaestroG.subscripterInfinityThree ("  = ","","","","",g,12,left+25,top);
			g.drawString("[ H/m ]",left+225,top);
			}
		top = top + rowspace;
		// R' and G' are drawn as fixed zeros, not read from state.
		MaestroG.subscripter("   R","",primeMarks,g,12,left,top);
		g.drawString("  =  0",left+25,top);
		g.drawString("[     /m ]",left+225,top);
		if (MaestroG.useBiggerFont) g.setFont(state.serifFont.deriveFont(15.0f));
		else g.setFont(state.serifFont.deriveFont(13.0f));
		g.drawString("\u03A9",left+230,top);
		if (MaestroG.useBiggerFont) g.setFont(new Font("SansSerif",Font.PLAIN, 14));
		else g.setFont(new Font("SansSerif",Font.PLAIN, 12));
		top = top + rowspace;
		MaestroG.subscripter("   G","",primeMarks,g,12,left,top);
		g.drawString("  =  0",left+25,top);
		g.drawString("[ S/m ]",left+225,top);
		top+=4;
		g.setColor(Color.red);
      	g.drawLine(5, top+rowspace/4, getSize().width-15, top+rowspace/4);		    	      	
		top=top+4;
		top = top + rowspace;    
		// α is likewise a fixed zero, drawn in red, while β below is computed.
		g.drawString("   \u03b1",left+5,top);
		g.drawString("  =  0",left+25,top);
		g.drawString("[ Np/m ]",left+225,top);
		g.setColor(Color.blue);
      	top = top + rowspace;  
      	top=top+2;
		double beta = getBeta();
		g.drawString("   \u03b2",left+5,top);
		g.drawString("  =  " + dec.format(beta),left+25,top);
		g.drawString("[rad/m ]",left+225,top);
	}


	/**
	 * Capacitance per metre is √ε_eff / (Z0_0 · 3e8). A zero Z0_0 returns the 1e99 sentinel
	 * instead of dividing by zero. Example: epsilon_eff = 4 and Z0_0 = 50 give 2/1.5e10 ≈
	 * 1.333e-10 F/m, shown as 133.333333 pF/m.
	 */
	private double getCapacitance(){
		double capacitance=0.0;
		if ((state.Z0_0)==0.0) capacitance= 1.0e99;
		else capacitance = Math.sqrt(state.epsilon_eff)/(state.Z0_0*3.0e8);
		return capacitance;
		
	}
	
	/**
	 * L' = Z0_0² · C'. With Z0_0 = 50 and epsilon_eff = 4 this is 2500 · 1.333e-10 ≈ 3.333e-7 H/m,
	 * shown as 333.333333 nH/m. A zero Z0_0 gives 0 despite the 1e99 capacitance, so that case
	 * shows 0 pH/m.
	 */
	private double getInductance(double capacitance){
		return (state.Z0_0*state.Z0_0)*capacitance;
	}
	
	/**
	 * β = 2πf·√ε_eff / 3e8. At 1 GHz with epsilon_eff = 4 this is 4π·1e9/3e8 ≈ 41.887902 rad/m.
	 */
	private double getBeta(){
		return 2.0*Math.PI*(state.frequency)*Math.sqrt(state.epsilon_eff)/3e8;
	}
}
