/*
 * Renders a second results panel from the shared NewGuide_State: the dispersion and TM
 * surface-mode frequency limits, the h_max row, loss tangent, skin depth, sheet resistance, and
 * dielectric and conductor attenuation. It buffers like the first panel: paint draws into an image
 * made on first use and copies it to the screen, and update skips the background clear. Every
 * number is formatted in scientific notation. Each frequency limit is first scaled to Hz, kHz,
 * MHz, GHz or THz by its magnitude. Both frequency sections need a positive state.a and otherwise
 * print an undefined-range message.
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

class NewOutputCanvasB extends Canvas {
	/**
	 * Fixed fonts, unlike the state-derived ones of the first panel; symbolfont is used only for
	 * the ∞ glyph in the TM row.
	 */
	private static final Font normalfont = new Font("SansSerif", Font.PLAIN, 12);
	private static final Font symbolfont = new Font("Symbol", Font.PLAIN, 14);
	private static final Font subfont = new Font("SansSerif", Font.PLAIN, 10);
	NewGuide_State state;	
	private Image im;
	private Graphics buf;
	
	/**
	 * Scientific notation with up to three fraction digits, so 1500 prints as 1.5E3 and 0.00025 as
	 * 2.5E-4.
	 */
	DecimalFormat dec = new DecimalFormat("0.###E0");
	
	public NewOutputCanvasB(NewGuide_State state) {
		this.state = state;
	}

	/**
	 * The first call sizes the image to the canvas at that moment; later calls redraw into the
	 * same buffer, whose grey fill erases the old frame.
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

	public void update(Graphics g) {paint(g);}
	
	/**
	 * Wipes the on-screen area through a temporary Graphics, disposed at once, then queues a
	 * repaint that redraws from state.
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
			int left = 10;
      	int top = 15; //origin first row      	 		
		int horizontaldisplacement = 80;
		int verticaldisplacement=15;
		g.setFont(normalfont);
		// Metrics of normalfont, used below to offset glyphs drawn in other fonts.
		FontMetrics fmc = g.getFontMetrics();
		int fontheight = 15;
		int rowspace = fontheight + 2;

		g.setColor(bgColor);
		g.fillRect(0,0,getSize().width,getSize().height);
		
		g.setColor(Color.blue);
		// The limit is scaled by magnitude, so frequency_c = 2.5e9 falls in the GHz branch and
		// prints "2.5E0   [ GHz ]". NaN fails every comparison and, like values of 1e200 or more,
		// ends in the last branch.
		if((state.a)>0.0){
			g.drawString("Dispersion limit = Quasi-TEM assumption valid",left,top);
			top = top + rowspace;
			g.drawString("when  ",left,top);
			g.setColor(Color.black);
			if (state.frequency_c< 1.0E3) {
				double frequency_c2 = state.frequency_c;
				MaestroG.subscripter("            f < f","crit"," ~  " + dec.format(frequency_c2)+"   [ Hz ]",g,12,left,top);
			}
			else if (( 1.0E3 <= state.frequency_c) && (state.frequency_c< 1.0E6)) {                                				
				double frequency_c3 = state.frequency_c/1.0E3;
				MaestroG.subscripter("            f < f","crit"," ~  " + dec.format(frequency_c3)+"   [ kHz ]",g,12,left,top);
			}
			else if (( 1.0E6 <= state.frequency_c) && (state.frequency_c< 1.0E9)) {
				double frequency_c4 = state.frequency_c/1.0E6;
				MaestroG.subscripter("            f < f","crit"," ~  " + dec.format(frequency_c4)+"   [ MHz ]",g,12,left,top);
			}
			else if (( 1.0E9 <= state.frequency_c) && (state.frequency_c< 1.0E12)) {
				double frequency_c5 = state.frequency_c/1.0E9;                       							
				MaestroG.subscripter("            f < f","crit"," ~  " + dec.format(frequency_c5)+"   [ GHz ]",g,12,left,top);
			}
			else if (( 1.0E12 <= state.frequency_c) && (state.frequency_c< 1.0E200)) {
				double frequency_c6 = state.frequency_c/1.0E12;
				MaestroG.subscripter("            f < f","crit"," ~  " + dec.format(frequency_c6)+"   [ THz ]",g,12,left,top);
			}
			else {
				// Only the label text and unit are passed to the infinity helper; no number is
				// formatted here.
				MaestroG.subscripterInfinityThree ("            f < f","crit"," ~  ","","  [ Hz ]",g,12,left,top);
			}                        							
		}
		else{
			// When state.a is not positive, this section shows an undefined frequency range
			// instead of a limit.
			g.drawString("Dispersion limit: substrate thickness h =0",left,top);
			top = top + rowspace;
			g.setColor(Color.black);
			g.drawString("  \u2794  Undefined frequency range",left,top);
		}
			top = top + rowspace;
			g.setColor(Color.magenta);
			if((state.a)>0.0){
				g.drawString("Strong coupling with TM surface mode",left,top);
				top = top + rowspace;
				g.drawString("when  ",left,top);
				g.setColor(Color.black);
				// Same magnitude ladder as the dispersion limit, applied to frequency_surf.
				if (state.frequency_surf< 1.0E3) {
					double frequency_surf2 = state.frequency_surf;
         	   		MaestroG.subscripter("            f > f","TM"," ~  " + dec.format(frequency_surf2)+"   [ Hz ]",g,12,left,top);
				}
				else if (( 1.0E3 <= state.frequency_surf) && (state.frequency_surf< 1.0E6)) {                                				
					double frequency_surf3 = state.frequency_surf/1.0E3;
					MaestroG.subscripter("            f > f","TM"," ~  " + dec.format(frequency_surf3)+"   [ kHz ]",g,12,left,top);
			    }
			    else if (( 1.0E6 <= state.frequency_surf) && (state.frequency_surf< 1.0E9)) {
			    	double frequency_surf4 = state.frequency_surf/1.0E6;
			    	MaestroG.subscripter("            f > f","TM"," ~  " + dec.format(frequency_surf4)+"   [ MHz ]",g,12,left,top);
			    }
				else if (( 1.0E9 <= state.frequency_surf) && (state.frequency_surf< 1.0E12)) {
					double frequency_surf5 = state.frequency_surf/1.0E9;                       							
					MaestroG.subscripter("            f > f","TM"," ~  " + dec.format(frequency_surf5)+"   [ GHz ]",g,12,left,top);
				}
				else if (( 1.0E12 <= state.frequency_surf) && (state.frequency_surf< 1.0E200)) {
					double frequency_surf6 = state.frequency_surf/1.0E12;
					MaestroG.subscripter("            f > f","TM"," ~  " + dec.format(frequency_surf6)+"   [ THz ]",g,12,left,top);
				}
				else {
					// The gap in " ~         [ Hz ]" is filled by a Symbol-font ∞, placed by
					// measuring the label text with normalfont metrics.
					MaestroG.subscripter("            f > f","TM"," ~         [ Hz ]",g,12,left,top);
					g.setFont(symbolfont);
					g.drawString("\u221E",left+fmc.stringWidth("            f < f"+"TM"+"     "),top);
					g.setFont(normalfont);
				}                       							
		}
		else{
			g.drawString("Coupling with TM mode: ",left,top);
			top = top + rowspace;
			g.setColor(Color.black);
			g.drawString("  h = 0  -  Undefined frequency range",left,top);
		}
			top = top + rowspace;
			g.setColor(Color.black);	
			// In mils mode the value is divided by mil_factor, 0.0254 mm per mil, so 1 mm shows as
			// "3.937E1".
			if (state.IsMilsOn==false){
				MaestroG.subscripter("h","max"," ~ "+dec.format(state.maximum_h)+" [ mm ] (present frequency)",g,12,left,top);
			} 
         	else{
         		MaestroG.subscripter("h","max"," ~ "+dec.format(state.maximum_h/NewGuide_State.mil_factor)+" [mils] (present frequency)",g,12,left,top);
         	}
         	top=top+2;
         	g.setColor(Color.red);
      		// Separator a quarter row below the baseline, ending 15 pixels from the right edge, as
      		// in the other sections.
      		g.drawLine(5, top+rowspace/4, getSize().width-15, top+rowspace/4);		    	            	
         	top = top + rowspace;
         	top=top+2;
			g.setColor(Color.blue);
      		g.drawString("Loss tangent  ",left, top);
      		g.setColor(Color.black);
      		String loss_tangent1 = "";
      		// tan and δ are drawn at left+100, and the value follows at left+130 through
      		// subscripter with an empty base and subscript.
      		MaestroG.subscripterSanSym2 ("tan","","","\u03B4",g,12,left+100,top);
      		if(state.loss_tangent>1.0E-5)loss_tangent1 = " = "+ dec.format(state.loss_tangent);
      		else loss_tangent1 = " = "+ dec.format(state.loss_tangent);
      		MaestroG.subscripter ("","",loss_tangent1,g,12,left+130,top);
		top = top + rowspace;
		g.setColor(Color.blue);
      	g.drawString("Metal Skin Depth  ",left,top);
      	g.setColor(Color.black);
      	if (state.IsMilsOn==false){
      		// skin_depth is multiplied by 1e3 for millimetres, so 2e-6 becomes 2E-3 mm. Mils mode
      		// divides that again by mil_factor.
      		MaestroG.subscripterSymFirst2("\u03B4","s","",g,14,left+110,top);
      		MaestroG.subscripter ("",""," = "+dec.format(state.skin_depth*1.0e3)+" [ mm ]",g,12,left+130,top);
      	}
        else{
      			MaestroG.subscripterSymFirst2("\u03B4","s","",g,14,left+110,top);
      			MaestroG.subscripter ("",""," = "+dec.format(state.skin_depth*1.0e3/NewGuide_State.mil_factor)+" [mils]",g,12,left+130,top);
        }
		top = top + rowspace;
		g.setColor(Color.blue);
      	g.drawString("Sheet Resistance",left, top);
      	g.setColor(Color.black);
      	MaestroG.subscripter ("R","s","",g,12,left+110,top);
      	// The sheet resistance value is drawn first. The Ω/sq unit is then drawn in a serif font
      	// at an x offset measured from the same text with normalfont metrics.
      	MaestroG.subscripter ("","",
      		" = "+dec.format(state.Resistance),g,12,left+130,top);
      	if (MaestroG.useBiggerFont) g.setFont(state.serifFont.deriveFont(15.0f));
		else g.setFont(state.serifFont.deriveFont(13.0f));
			g.drawString("[ \u03A9/sq ]",left+130+fmc.stringWidth(" = "+dec.format(state.Resistance)+" [ "),top);
			g.setFont(normalfont);
		top=top+2;
		g.setColor(Color.red);
      	g.drawLine(5, top+rowspace/4, getSize().width-15, top+rowspace/4);		    	            	
		top = top + rowspace;
		top=top+2;
		g.setColor(Color.blue);
      	g.drawString("Power attenuation",left, top);
      	g.setColor(Color.black);
		// The attenuation formula is fixed text; only α_d and α_c below carry numbers from state.
		MaestroG.subscripter ("P(z) = P(0) exp(-2 \u03B1","tot"," z )",g,12,left+110,top);
      	g.setFont(normalfont);
		top = top + rowspace;
		g.setColor(Color.blue);
      	g.drawString("where",left+80,top);
      	g.setColor(Color.black);
		MaestroG.subscripterSymFirst2("\u03B1","tot"," = ",g,12,left+125,top);
		MaestroG.subscripterSymFirst2("\u03B1","d"," + ",g,12,left+165,top);
		MaestroG.subscripterSymFirst2("\u03B1","c","",g,12,left+195,top);
		g.setFont(normalfont);
		top = top + rowspace;
		g.setColor(Color.red);
		g.drawString("Dielectric loss attenuation",left, top);
		g.setColor(Color.black);
      	top = top + rowspace;
      	// The dB value is converted to nepers by dividing by 8.686 dB per neper, so 1 dB/m prints
      	// as 1E0 and 1.151E-1.
      	MaestroG.subscripterSymFirst2("\u03B1","d",
			" = "+dec.format(state.alpha_d)+" [ db/m ] = "+dec.format(state.alpha_d/8.686)+" [ Ne/m ]",g,12,left+10,top);
		top = top + rowspace;
		g.setColor(Color.red);
      	g.drawString("Conductor loss attenuation",left, top);
      	g.setColor(Color.black);
      	top = top + rowspace;
      	// A zero state.b shows "Undefined" instead of alpha_c, with the symbol at left rather than
      	// left+10.
      	if ((state.b)==0.0){
      		MaestroG.subscripter ("\u03B1","c"," = Undefined",g,12,left,top);
      	}
			else{
				MaestroG.subscripterSymFirst2("\u03B1","c",
				" = "+dec.format(state.alpha_c)+" [ db/m ] = "+dec.format(state.alpha_c/8.686)+" [ Ne/m ]",g,12,left+10,top);
			}
	}
	
	

}
