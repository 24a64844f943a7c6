/*
 * Builds an absolutely positioned AWT panel for editing substrate thickness, strip width,
 * frequency and two permittivity values held in a shared NewGuide_State. Text fields and three
 * sliders mirror that state. Each slider maps its quantity's [minimum, maximum] range linearly
 * onto 0..ScrollMax. Pressing Update parses the fields, clamps the range-limited values and moves
 * the matching sliders, while dragging a slider writes the value back to the state and to its
 * field. Both paths finish with state.ignition(), and thickness and width change only while
 * state.IsMilsOn is false.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.text.DecimalFormat;

public class  NewGuideInputPanel  
	extends  Panel  
  	implements  ActionListener, AdjustmentListener  
  {

private NewGuide_State state;
/**
 * Shared panel colour; paint derives its darker and brighter bevel edges from it.
 */
private static final Color bgcolor= new Color(236,236,236);
/**
 * These fonts are static, so every constructor call reassigns them for all instances, choosing
 * sizes from MaestroG.useBiggerFont.
 */
private static Font labfont, symbolfont, normalfont, smallfont;
/**
 * Slider resolution: every range is split into ScrollMax steps, so a slider value of 5000 means
 * halfway between minimum and maximum.
 */
public int  ScrollMax=10000 ;

private Label
  titlelabel, lab1, lab4, lab6, ulab4;

public TextField
	text1, text2, text3, text4, text6;

public Scrollbar
	slider1, slider2, slider3;

public Button
	b1, b2, b3, b5, bupdate, binstr;
	/**
	 * dec1 prints up to six decimals for lengths and permittivities; dec2 prints frequency in
	 * scientific form, e.g. 2.5e9 as "2.5E9".
	 */
	DecimalFormat 
		dec1=new DecimalFormat("0.######"),
		dec2=new DecimalFormat("0.######E0");

/*==============================================*/

	public  NewGuideInputPanel(NewGuide_State state)  {
	setLayout(null); setBackground(bgcolor);
	this.state=state;
	if(MaestroG.useBiggerFont) {
	  labfont = state.sanSerifFont.deriveFont(14.0f);
	  symbolfont = state.serifFont.deriveFont(14.0f);
	  normalfont = state.sanSerifFont.deriveFont(16.0f);
	  smallfont = state.sanSerifFont.deriveFont(14.0f);
	}
	else {
	  labfont = state.sanSerifFont.deriveFont(12.0f);
	  symbolfont = state.serifFont.deriveFont(12.0f);
	  normalfont = state.sanSerifFont.deriveFont(14.0f);
	  smallfont = state.sanSerifFont.deriveFont(12.0f);
	}
	setFont(normalfont);  

	titlelabel = new Label("Input",Label.CENTER);
	if(MaestroG.useBiggerFont) 
	  titlelabel.setFont(state.sanSerifFont.deriveFont(Font.BOLD,18.0f));
	else
	  titlelabel.setFont(state.sanSerifFont.deriveFont(Font.BOLD,16.0f));

	lab1 = new Label("Substrate thickness  h  =  ",Label.RIGHT);
	lab1.setFont(smallfont);
	lab4 = new Label("Frequency   f  =  ",Label.RIGHT);
	lab4.setFont(labfont);

	lab6 = new Label("Strip width w  =  ",Label.RIGHT);
	lab6.setFont(labfont);
	
	text1=new TextField(""+dec1.format(state.a),8);
	text2=new TextField(""+dec1.format(state.epsilon_r0),8);
	text3=new TextField(""+dec1.format(state.epsilon_r),8);
	text4=new TextField(""+dec2.format(state.frequency),8);
	  text6=new TextField(""+dec1.format(state.w),8);

	text1.setFont(labfont);
	text2.setFont(labfont);
	text3.setFont(labfont);
	text4.setFont(labfont);
	text6.setFont(labfont);

	ulab4=new Label(" [ Hz ]",Label.LEFT);  
	ulab4.setFont(labfont);

 	// With visible amount 1, the reachable AWT scrollbar value is maximum minus visible, so
 	// passing ScrollMax+1 lets the slider reach exactly ScrollMax.
 	slider1 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax+1);
	slider2 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax+1);
	slider3 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax+1);

 	// The initial positions truncate (value-min)*ScrollMax/(max-min); e.g. a=1.05 in a 0.1..2
 	// range gives 0.95*10000/1.9 = 5000. Each range needs maximum greater than minimum.
 	slider1.setValue((int) ((state.a-state.a_minimum)*ScrollMax/(state.a_maximum-state.a_minimum)));
      	slider2.setValue((int) ((state.frequency-state.frequency_minimum)*ScrollMax/(state.frequency_maximum-state.frequency_minimum)));
	slider3.setValue((int) ((state.w-state.w_minimum)*ScrollMax/(state.w_maximum-state.w_minimum)));

	// One width is measured with padding spaces in smallfont and shared by all three Range
	// buttons.
	int width_range_button=getFontMetrics(smallfont).stringWidth(" Range ");    
	b1=new Button("Range");
	b1.setFont(smallfont);
	b2=new Button("Range");
	b2.setFont(smallfont);
	b3=new Button("Range");
	b3.setFont(smallfont);

	bupdate= new Button("Update");
	bupdate.setFont(smallfont); bupdate.setBackground(Color.white);
	// binstr is added before its black backing panel, and AWT paints earlier-added components on
	// top, so the button covers the panel and leaves a one-pixel black border.
	binstr= new Button("Instructions"); add(binstr);
	binstr.setFont(smallfont); binstr.setBackground(Color.white);
	int x=175, y=10, w=100, h=22;
	binstr.setBounds(x,y,w,h);
	Panel	pbinstr=new Panel();
	pbinstr.setBackground(Color.black); add(pbinstr);
	pbinstr.setBounds(x-1,y-1,w+2,h+2);

	add(titlelabel);
	add(lab1); add(lab4); 
	add(lab6);
	add(text1); add(text3); add(text4); 
	  add(text6);
	add(ulab4);
	// The sliders are added before their frame panels so they stay on top of them.
	add(slider1); add(slider2); add(slider3);
	add(b1); add(b2); add(b3);
	add(bupdate);
	
	int h1;	  
	Panel pe=null;
	h1=15;

	// each slider gets a cyan and a black panel behind it as a frame
	  y=98;
	// The label and field of each row sit 23 to 26 pixels above that row's slider.
	lab6.setBounds(20,y-23,150,h1);
	text6.setBounds(170,y-26,80,h1+3);
	
	slider3.setBounds(80,y,196,h1);
	  slider3.setBackground(Color.white);
	// The cyan panel is one pixel larger than the slider on each side, and the black one is two
	// pixels larger, giving a two-tone frame.
	pe=new Panel(); pe.setBackground(Color.cyan); add(pe);
	pe.setBounds(79,y-1,198,h1+2);
	pe=new Panel(); pe.setBackground(Color.black); add(pe);
	pe.setBounds(78,y-2,200,h1+4);
	
	// Each Range button sits at the left end of its slider row, overlapping the start of the frame
	// area.
	b3.setBounds(20,y-2,width_range_button,20);

	  y=144;
	lab1.setBounds(6,y-23,164,h1);
	text1.setBounds(170,y-26,80,h1+3);
	
	slider1.setBounds(80,y,196,h1);
	  slider1.setBackground(Color.white);
	pe=new Panel(); pe.setBackground(Color.cyan); add(pe);
	pe.setBounds(79,y-1,198,h1+2);
	pe=new Panel(); pe.setBackground(Color.black); add(pe);
	pe.setBounds(78,y-2,200,h1+4);

	b1.setBounds(20,y-2,width_range_button,20);

	 y=190;
	lab4.setBounds(20,y-23,150,h1);
	text4.setBounds(170,y-26,80,h1+3);

	ulab4.setBounds(247,y-23,40,h1);
	
	slider2.setBounds(80,y,196,h1);
	  slider2.setBackground(Color.white);

	pe=new Panel(); pe.setBackground(Color.cyan); add(pe);
	pe.setBounds(79,y-1,198,h1+2);
	pe=new Panel(); pe.setBackground(Color.black); add(pe);
	pe.setBounds(78,y-2,200,h1+4);
	
	b2.setBounds(20,y-2,width_range_button,20);

	// text3 holds the relative permittivity and lines up with the epsilon label that paint draws
	// at x=30, y=241.
	x=77; y=227;
	text3.setBounds(x,y,70,h1+5);
	
	y=260;
	    bupdate.setBounds(20,y,260,20);
			pe=new Panel(); pe.setBackground(Color.cyan); add(pe);
	pe.setBounds(19,y-1,262,22);
			pe=new Panel(); pe.setBackground(Color.black); add(pe);
	pe.setBounds(18,y-2,264,24);
		  
	// Only Update and the three sliders are registered with this panel; the Range and Instructions
	// buttons get no listener here.
	bupdate.addActionListener(this);
	slider1.addAdjustmentListener(this);
	slider2.addAdjustmentListener(this);
	slider3.addAdjustmentListener(this);
  }
  

/*=================================================================*/

  public  void  paint( Graphics  g )
	{Graphics2D g2D=(Graphics2D)g;
		// Antialiasing smooths the epsilon glyph and the subscripted text drawn below.
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
	 // The panel is cleared by hand because this paint override redraws the whole background.
	 g.clearRect(0,0,getSize().width-1, getSize().height-1);

	 // A two-pixel darker strip on the bottom and right, plus a brighter one on the top and left,
	 // give a raised bevel.
	 g.setColor(bgcolor.darker());
	 g.fillRect(0,getSize().height-2,getSize().width,2);
	 g.fillRect(getSize().width-2,0,2,getSize().height);

	 g.setColor(bgcolor.brighter());
	 g.fillRect(0,0,2,getSize().height-1);
	 g.fillRect(0,0,getSize().width-2,2);

	// y2 = 30 + 180 + 16 = 226, so the permittivity label baseline is at 241, inside text3's
	// 227..247 band.
	int y2=30+9*20+8*2;

	g.setColor(Color.red);
	// Leading spaces leave room before the subscript "r"; the epsilon drawn next at the same x
	// fills that gap, giving "εr =".
	MaestroG.subscripter("  ","r"," = ",g,14,
			  30,y2+15);

	 g.setFont(new Font("Serif",Font.PLAIN, 14));
		 g.drawString("\u03b5",30,y2+15);
	g.setFont(new Font("SansSerif",Font.PLAIN, 12));
	g.setColor(Color.black);
	// The unit labels are placed beside the width field (baseline 87, row y 72..90) and the
	// thickness field (baseline 133, row y 118..136).
	g.drawString("[mm]",252, 87);
	g.drawString("[mm]",252, 133);        	
   }    
    

 
  /************   ActionListener   **********************/	 
  
 	 public  void  actionPerformed( ActionEvent  evt )
    	   {if (evt.getSource()==bupdate) {

		// Thickness is read from text1 only when IsMilsOn is false.
		if (!state.IsMilsOn) {
	 	    // An in-range entry is stored and the slider follows. Above the maximum, or below the
	 	    // minimum, the value is clamped and the field is rewritten. A parsed NaN matches no
	 	    // branch and leaves state.a as it was. Unparsable text sets state.a to 0 but leaves
	 	    // the field and slider unchanged.
	 	    try {if((Double.valueOf(text1.getText()).doubleValue()<=
		    state.a_maximum)&&
		    (Double.valueOf(text1.getText()).doubleValue()>=
		    state.a_minimum)) 
			{state.a=Double.valueOf(text1.getText()).doubleValue(); 
			 slider1.setValue((int)(ScrollMax*(state.a-state.a_minimum)/
				(state.a_maximum-state.a_minimum))); }
		    else if (Double.valueOf(text1.getText()).doubleValue()>
			state.a_maximum)
			{state.a=state.a_maximum; text1.setText(""+dec1.format(state.a_maximum)); 
			 slider1.setValue(ScrollMax); }
		    else if (Double.valueOf(text1.getText()).doubleValue()<
			state.a_minimum)
			{state.a=state.a_minimum; text1.setText(""+dec1.format(state.a_minimum)); 
			 slider1.setValue(0); }
		    }
	 	    catch (NumberFormatException e) 
			{state.a=0;}

 		}
		// Relative permittivity has only a lower bound: values under 1.0 become 1.0 and are
		// written back. Unparsable text sets 1.0 without rewriting the field.
		try {if((Double.valueOf(text3.getText()).doubleValue()
				>=1.0)) 
			{state.epsilon_r=Double.valueOf(text3.getText()).doubleValue(); 
			}
		    else
			{state.epsilon_r=1.0; text3.setText(""+dec1.format(state.epsilon_r)); 
			}
		    }
	 	    catch (NumberFormatException e) {state.epsilon_r=1.0;}
		// epsilon_r0 follows the same floor-at-1.0 rule, read from text2.
		try {if((Double.valueOf(text2.getText()).doubleValue()
				>=1.0)) 
			{state.epsilon_r0=Double.valueOf(text2.getText()).doubleValue(); 
			}
		    else
			{state.epsilon_r0=1.0; text2.setText(""+dec1.format(state.epsilon_r0));
			 }
		    }
	 	    catch (NumberFormatException e) {state.epsilon_r0=1.0;}
 		// Frequency uses the same clamp-and-sync pattern with dec2 formatting, is not gated by
 		// IsMilsOn, and becomes 0 on unparsable text.
 		try {if((Double.valueOf(text4.getText()).doubleValue()<=
			state.frequency_maximum)&&
		    (Double.valueOf(text4.getText()).doubleValue()>=
			state.frequency_minimum)) 
			{state.frequency=Double.valueOf(text4.getText()).doubleValue(); 
			 slider2.setValue((int)(ScrollMax*(state.frequency-state.frequency_minimum)/
				(state.frequency_maximum-state.frequency_minimum))); }
		    else if (Double.valueOf(text4.getText()).doubleValue()>
			state.frequency_maximum)
			{state.frequency=state.frequency_maximum; text4.setText(""+dec2.format(state.frequency_maximum)); 
			 slider2.setValue(ScrollMax); }
		    else if (Double.valueOf(text4.getText()).doubleValue()<
			state.frequency_minimum)
			{state.frequency=state.frequency_minimum; text4.setText(""+dec2.format(state.frequency_minimum)); 
			 slider2.setValue(0); }
		    }
	 	    catch (NumberFormatException e) {state.frequency=0;}
		// Width follows the thickness pattern and is also skipped while IsMilsOn is true.
		if (!state.IsMilsOn) {
	 	    try {if((Double.valueOf(text6.getText()).doubleValue()<=
		    state.w_maximum)&&
		    (Double.valueOf(text6.getText()).doubleValue()>=
		    state.w_minimum)) 
			{state.w=Double.valueOf(text6.getText()).doubleValue(); 
			 slider3.setValue((int)(ScrollMax*(state.w-state.w_minimum)/
				(state.w_maximum-state.w_minimum))); }
		    else if (Double.valueOf(text6.getText()).doubleValue()>
			state.w_maximum)
			{state.w=state.w_maximum; text6.setText(""+dec1.format(state.w_maximum)); 
			 slider3.setValue(ScrollMax); }
		    else if (Double.valueOf(text6.getText()).doubleValue()<
			state.w_minimum)
			{state.w=state.w_minimum; text6.setText(""+dec1.format(state.w_minimum)); 
			 slider3.setValue(0); }
		    }
	 	    catch (NumberFormatException e) {state.w=0;}
		}
		// ignition runs once after every field has been processed, including fields that fell back
		// to 0 or 1.0.
		state.ignition();} 
	}

  /************   AdjustmentListener   **********************/	 
  
	public  void  adjustmentValueChanged(  AdjustmentEvent  evt )
	{  	
	if(evt.getSource()==slider2)  
			{ 	
		  // At the top position the value is pinned exactly to the maximum rather than computed.
		  // Otherwise it is linear, e.g. 2500 gives minimum + 0.25*(maximum-minimum).
		  if (slider2.getValue()>=ScrollMax) 
			{ state.frequency=state.frequency_maximum; 
			 slider2.setValue((int)(ScrollMax*(state.frequency-state.frequency_minimum)/
				(state.frequency_maximum-state.frequency_minimum)));
			}
		  else state.frequency=state.frequency_minimum+
			(state.frequency_maximum-state.frequency_minimum)
					*slider2.getValue()/ScrollMax;		

		  // The frequency field is refreshed in dec2 form so the text and slider agree.
		  text4.setText(""+dec2.format(state.frequency));

		   state.ignition();}
		else if(evt.getSource()==slider1) {
		// While IsMilsOn is true the thickness slider moves but changes neither state nor text1,
		// and ignition is not called.
		if (!state.IsMilsOn) {
			if (slider1.getValue()>=ScrollMax) 
			{ state.a=state.a_maximum; 
			 slider1.setValue((int)(ScrollMax*(state.a-state.a_minimum)/
				(state.a_maximum-state.a_minimum)));
			}
		   else state.a=state.a_minimum+(state.a_maximum-state.a_minimum)
					*slider1.getValue()/ScrollMax;
	
		  text1.setText(""+dec1.format(state.a));

			state.ignition();}}
		else if(evt.getSource()==slider3) {
		if (!state.IsMilsOn) {
			if (slider3.getValue()>=ScrollMax) 
			{ state.w=state.w_maximum; 
			 slider3.setValue((int)(ScrollMax*(state.w-state.w_minimum)/
				(state.w_maximum-state.w_minimum)));
			}
		   else state.w=state.w_minimum+(state.w_maximum-state.w_minimum)
					*slider3.getValue()/ScrollMax;
	
		  // The width field is refreshed in dec1 form before recalculation.
		  text6.setText(""+dec1.format(state.w));

			state.ignition();}}
	}

}
