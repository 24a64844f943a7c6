/*
 * Builds and runs one AWT window for exploring a lossless microstrip line: the user edits
 * substrate height, strip thickness, strip width and frequency, and sees plots and output values.
 * The constructor places each child at fixed pixel positions in a null layout and registers the
 * frame as the listener for the sliders, buttons, plot selector and window events. All components
 * share one NewGuide_State object. Each handler writes new inputs or ranges into it, calls
 * state.ignition() and then state.scan_coefficients(), and pushes the recomputed ranges, arrays
 * and flags into the two graph canvases, the canvas rwc and the output panel. Several panels share
 * one rectangle and are shown or hidden in groups to switch views.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class Microstrip extends Frame
   implements ActionListener, AdjustmentListener, ItemListener,
   MouseListener, WindowListener {

   Instructions instructions;
   TitlePanel titlepanel;
   /**
    * Canvas that receives substrate height, strip thickness and width, frequency, material values
    * and warning flags from state; handlers push values into it and then repaint it.
    */
   NewGuideCanvas rwc;
   NewGuideInputPanel inputpanel;
   /**
    * The one model object, passed by reference to the input, output, instructions and graph
    * components. Handlers change its fields and then recompute through ignition() and
    * scan_coefficients() before reading results back.
    */
   NewGuide_State state;
   /**
    * Range editors for a, b, frequency and w. All four occupy the same rectangle as inputpanel and
    * are shown in its place while the user edits minimum and maximum bounds.
    */
   SetRangePanel a_panel;
   SetRangePanel a_to_b_panel;
   SetRangePanel frequency_panel;
   SetRangePanel w_panel;
   NewGuideControlPanel rwconp;
   NewGuideOutputPanel outputpanel;
   /**
    * rwcc plots against the frequency axis (x_freq, F_array) and rwccb against the geometry axis
    * (x_geom, G_array). They share one rectangle, and the plot selector keeps only one of them
    * visible.
    */
   NewGuideGraphCanvas rwcc;
   NewGuideGraphCanvasB rwccb;
   Font ttfFont, phiFont;

   /**
    * White and black border panels, each one and two pixels larger on every side than the
    * component they frame. They sit behind it only because they are added after it.
    */
   Panel pInstrWhite, pInstrBlack;
   Panel pOutputWhite, pOutputBlack1, pOutputBlack2;
   Panel pInputWhite, pInputBlack;

   private static final boolean useOldFonts = true;

   public static void main(String args[]) 
    {
   	
      // Width 626+20 covers clab2, which is 626 wide at x = 10, plus a 10-pixel margin on the
      // right.
      Microstrip frame = new Microstrip();
      frame.setSize(626+20, 565+41);
      frame.setVisible(true);
      frame.setLayout(null);
    }

   
   public Microstrip() {
      setLayout(null);
   
      // Every setBounds call below adds this origin, so moving the whole layout needs only these
      // two values changed.
      int frameLeft = 10, frameTop = 34;
   
      state = new NewGuide_State();
   
      // Fonts stored on state so the components built from state can read them.
      state.ttfFont = new Font("SansSerif", Font.PLAIN, 12);
      state.sanSerifFont = new Font("SansSerif", Font.PLAIN, 12);
      state.serifFont = new Font("Serif", Font.PLAIN, 12);
      state.symbolFont = new Font("Symbol", Font.PLAIN, 12);
   
      // Static fonts are shared by every instance of these classes. They are assigned here, before
      // any such instance is created below, so each instance sees them.
      MaestroG.serifFont = state.serifFont; 
      MaestroG.sanSerifFont = state.sanSerifFont; 
      GraphCanvas.font1 = new Font("SansSerif", Font.PLAIN, 11);
      GraphCanvas.font2 = new Font("Serif", Font.PLAIN, 12);  
      NewGuideCanvas.labfont = new Font("SansSerif", Font.PLAIN, 10);
      NewGuideCanvas.symbolfont = new Font("Serif", Font.PLAIN, 12);
      NewGuideControlPanel.labfont = new Font("SansSerif", Font.BOLD, 12);
      SetRangePanel.labfont = new Font("SansSerif", Font.PLAIN, 12);
      SetRangePanel.titlefont = new Font("SansSerif", Font.BOLD, 16);
   
      this.setFont(state.ttfFont.deriveFont(Font.PLAIN, 12));
   
      // The title panel's font is derived from state.ttfFont at bold 15, so it follows whatever
      // base font is set above.
      titlepanel = new TitlePanel(state.ttfFont.deriveFont(Font.BOLD, 15), "Module 2.3", "Lossless Microstrip Line", true); 
      titlepanel.setBounds(10+frameLeft,10+frameTop, 300, 40);
   
      rwc = new NewGuideCanvas();
      // 298 by 198 at (11,56) sits inside pInput, which is 300 by 200 at (10,55), leaving a
      // one-pixel black border on each side.
      rwc.setBounds(11+frameLeft,56+frameTop, 298, 198);
      // The canvas starts from state's default thickness, width and their maxima before any
      // handler has run.
      rwc.setThick(state.b);
      rwc.setThickmax(state.b_maximum);
      rwc.setStrip(state.w);
      rwc.setStripmax(state.w_maximum);
   
      inputpanel = new NewGuideInputPanel(state);
      // Input and output panels are 296 by 286. pInputWhite and pInputBlack, and pOutputWhite and
      // pOutputBlack1, add one white and then one black pixel around them.
      inputpanel.setBounds(12+frameLeft,262+frameTop, 296, 286);
   
      outputpanel = new NewGuideOutputPanel(state);
      outputpanel.setBounds(317+frameLeft,262+frameTop, 296, 286);
      outputpanel.setVisible(true);
   
      // Shares inputpanel's rectangle and stays hidden until button b2 opens it. Its bounds start
      // from state's frequency range.
      frequency_panel = new SetRangePanel("Frequency", "[ Hz ]");
      frequency_panel.setBounds(12+frameLeft,262+frameTop, 296, 286);
      frequency_panel.setVisible(false);
      frequency_panel.setMinimum(state.frequency_minimum);
      frequency_panel.setMaximum(state.frequency_maximum);
      frequency_panel.setBackg(new Color(236,236,221));
   
      // 600 wide, so it spans both lower columns. It starts visible together with pInstrWhite and
      // pInstrBlack, making the instructions the first screen.
      instructions = new Instructions(state);
      instructions.setBounds(12+frameLeft,262+frameTop, 600, 286);
      instructions.setVisible(true);
   	
      // Starts with the non-mil bounds. Button b1 reloads either these or the mil bounds each time
      // it opens the panel.
      a_panel = new SetRangePanel("Substrate Thickness  h ", "");
      a_panel.setBounds(12+frameLeft,262+frameTop, 296, 286);
      a_panel.setVisible(false);
      a_panel.setMinimum(state.a_minimum);
      a_panel.setMaximum(state.a_maximum);
      a_panel.setBackground(new Color(236,236,221));
   
      a_to_b_panel = new SetRangePanel("Strip Thickness t ", "");
      a_to_b_panel.setBounds(12+frameLeft,262+frameTop, 296, 286);
      a_to_b_panel.setVisible(false);
      a_to_b_panel.setMinimum(state.b_minimum);
      a_to_b_panel.setMaximum(state.b_maximum);
      a_to_b_panel.setBackground(new Color(236,236,221));
   
      w_panel = new SetRangePanel("Strip width w ", "");
      w_panel.setBounds(12+frameLeft,262+frameTop, 296, 286);
      w_panel.setVisible(false);
      w_panel.setMinimum(state.w_minimum);
      w_panel.setMaximum(state.w_maximum);
      w_panel.setBackground(new Color(236,236,221));
      
          
      // Holds the ch2 selector, whose item labels decide in itemStateChanged which plot or the
      // instructions are shown.
      rwconp = new NewGuideControlPanel();
      rwconp.setBounds(317+frameLeft,12+frameTop, 296,36);
   
      // Both graph canvases take the same 300 by 200 rectangle; rwcc is shown first.
      rwcc = new NewGuideGraphCanvas(state);
      rwcc.setVisible(true);
      rwcc.setBounds(315+frameLeft,55+frameTop,300,200);
   
      rwccb = new NewGuideGraphCanvasB(state);
      rwccb.setVisible(false);
      rwccb.setBounds(315+frameLeft,55+frameTop,300,200);
   
       
      // Add borders around the controls
     Panel pInput = new Panel();
     // Black backing behind rwc, which is one pixel smaller on each side, giving it a thin frame.
     pInput.setBackground(Color.black);
     pInput.setBounds(10+frameLeft, 55+frameTop,300,200);
   
     pOutputWhite = new Panel();
     pOutputWhite.setBackground(Color.white);
     // Output-side borders start hidden because the instructions cover that area at startup.
     pOutputWhite.setBounds(316+frameLeft, 261+frameTop, 298, 288); 
     pOutputWhite.setVisible(false);
      
     pOutputBlack1 = new Panel();
     pOutputBlack1.setBackground(Color.black);
     pOutputBlack1.setBounds(315+frameLeft, 260+frameTop, 300, 290); 
     pOutputBlack1.setVisible(false);
      
     pOutputBlack2 = new Panel();
     pOutputBlack2.setBackground(Color.black);
     pOutputBlack2.setBounds(315+frameLeft, 55+frameTop, 300, 200); 
     pOutputBlack2.setVisible(false);
    
     // Two-layer frame around rwconp at (317,12) 296 by 36: white at one pixel out, black at two.
     Panel pOption = new Panel();
     pOption.setBackground(Color.white);
     pOption.setBounds(316+frameLeft, 11+frameTop, 298, 38);
    
     Panel pOptionBlack = new Panel();
     pOptionBlack.setBackground(Color.black);
     pOptionBlack.setBounds(315+frameLeft, 10+frameTop, 300, 40);
    
     pInputWhite = new Panel();
     pInputWhite.setBackground(Color.white);
     pInputWhite.setBounds(11+frameLeft, 261+frameTop, 298, 288); 
     // Input-side borders start hidden for the same reason as the output borders.
     pInputWhite.setVisible(false);
      
     pInputBlack = new Panel();
     pInputBlack.setBackground(Color.black);
     pInputBlack.setBounds(10+frameLeft, 260+frameTop, 300, 290); 
     pInputBlack.setVisible(false);
      
   
     // 602 by 288 and 604 by 290 frame the 600 by 286 instructions panel with one white and one
     // black pixel.
     pInstrWhite = new Panel();
     pInstrBlack = new Panel();
     pInstrWhite.setBackground(Color.white);
     pInstrWhite.setBounds(11+frameLeft, 261+frameTop, 602, 288);
     pInstrBlack.setBackground(Color.black);
     pInstrBlack.setBounds(10+frameLeft, 260+frameTop, 604, 290);
   
   
   // Draw a frame around the entire window
   Panel clab = new Panel();
      // clab is inset 3 pixels inside the black clab2, so the whole window shows a 3-pixel black
      // band around a cyan field.
      clab.setBackground(Color.cyan);
      clab.setBounds(3+frameLeft, 3+frameTop, 620, 555);
      Panel clab2 = new Panel();
      clab2.setBackground(Color.black);
   
      clab2.setBounds(frameLeft, frameTop, 626, 561);
      // add components
   
      add(instructions);
      // AWT draws the first-added child on top. Content is therefore added before its border
      // panels, and clab and clab2 last, so the backgrounds stay underneath. Instructions, added
      // first, lies above outputpanel, which overlaps its right half. Reordering these calls would
      // hide content behind the backgrounds.
      add(titlepanel);
      add(rwc);
     
      add(inputpanel);
      add(outputpanel);
      add(frequency_panel);
      add(a_panel);
      add(a_to_b_panel);
      add(w_panel);
      add(rwconp);
      add(rwcc);
      add(rwccb);
   
      add(pInput);
      add(pOutputWhite);
      add(pOutputBlack1);
      add(pOutputBlack2);
      add(pOption);
      add(pOptionBlack);
   
      add(pInputWhite);
      add(pInputBlack); 
      
   
      add(pInstrWhite);
      add(pInstrBlack);
      
      add(clab);
      add(clab2);
   
      // Cleared so paint does not draw the expiry notice unless something later sets the flag.
      state.LicenseExpired = false;
   // add listeners
   
      inputpanel.binstr.addActionListener(this);
      instructions.bclose.addActionListener(this);
   
   
      addWindowListener(this);
      rwconp.ch2.addItemListener(this);
      inputpanel.b1.addActionListener(this);
      inputpanel.b2.addActionListener(this);
      inputpanel.b3.addActionListener(this);
      inputpanel.slider1.addAdjustmentListener(this);
      inputpanel.slider2.addAdjustmentListener(this);
      inputpanel.slider3.addAdjustmentListener(this);
      a_panel.b1.addActionListener(this);
      a_to_b_panel.b1.addActionListener(this);
      w_panel.b1.addActionListener(this);
      frequency_panel.b1.addActionListener(this);
      inputpanel.bupdate.addActionListener(this);
   }
   
   /**
    * Draws on the frame itself, beneath all child components. New Font objects are built on every
    * call.
    */
   public void paint(Graphics g) {
   	Font f = new Font("SansSerif", Font.BOLD, 18);
   	Font f2 = new Font("SansSerif", Font.PLAIN, 12);
   	Font f3 = new Font("SansSerif", Font.BOLD, 16);
   	
   	Graphics2D g2 = (Graphics2D) g;
   	
    g.setColor(Color.white);
   
   	// The notice is drawn only while state.LicenseExpired is true, at fixed pixel positions in a
   	// red and then a black line.
   	if (state.LicenseExpired) {
   		g.setFont(f);
   		g.setColor(Color.red);
   		g.drawString("The software license has expired.", 50, 200);
   		g.setColor(Color.black);
   		g.drawString("Obtain updated files from www.wave-modules.example", 50, 230);
   	}
   	
   	// Antialiasing is switched on after the notice, so it applies only to drawing done afterward.
   	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
   		RenderingHints.VALUE_ANTIALIAS_ON);
   	
   	int secondTime_Year = 2006;
   	int this_year = (secondTime_Year > state.this_year)?secondTime_Year:state.this_year;
   	
    g.setColor(Color.red.darker());
   	g.setFont(f3);
   }

  
   /**
    * Disposing the frame releases its native resources, and System.exit(0) then ends the program.
    * Without these calls, closing the window would leave the program running.
    */
   public void windowClosing(WindowEvent e) {
      dispose();
      System.exit(0);
   }

  /** Handle iconification events. */
   public void windowIconified(WindowEvent e) { }

  /** Handle deiconification events. */
   public void windowDeiconified(WindowEvent e) { }

  /** Handle window closed events. */
   public void windowClosed(WindowEvent e) { }

  /** Handler for window opened events. */
   public void windowOpened(WindowEvent e) { }

  /** Handler for window activated events. */
   public void windowActivated(WindowEvent e) { }

  /** Handler for window deactivated events. */
   public void windowDeactivated(WindowEvent e) { }

  /** Handle adjustement events for the sliders. */
   public void adjustmentValueChanged(AdjustmentEvent e) {
      // No branch reads a slider value directly; each recomputes from whatever state already
      // holds. The three branches differ only in which rwc setter they call.
      if (e.getSource() == inputpanel.slider1) {
         // ignition() runs before scan_coefficients(). Everything read afterward (Z0 ranges,
         // arrays and warning flags) is taken after both calls, so it reflects the new input.
         state.ignition();
         state.scan_coefficients();
         // The Y-axis ceiling depends on the mode. In impedance mode with w > 0, and in the other
         // mode, it is Z0_max. In impedance mode with w <= 0 it becomes 1.0e230. For example, w =
         // 0.0 with IsImpedanceOn true gives a ceiling of 1.0e230. The same choice repeats in
         // every recompute path below.
         if(state.IsImpedanceOn) {
            if (state.w > 0.0) {
               rwcc.setYRangeMax(state.Z0_max);
            }
            else {
               rwcc.setYRangeMax(1.0e230);
            }
         }
         else {
            rwcc.setYRangeMax(state.Z0_max);
         }
         // Range, curve and reference point are set before rwcc.ignition() and repaint, so the
         // canvas redraws with all new values at once.
         rwcc.setYRangeMin(state.Z0_min);
         rwcc.plot(state.x_freq, state.F_array);
         rwcc.setRefPoint(state.frequency);
         rwcc.setStripWidth(state.w);
         rwcc.ignition();
         rwcc.repaint();
      
         // rwccb is refreshed as well even when hidden, so switching plots with ch2 shows current
         // data. Its reference point is the strip width, not the frequency.
         rwccb.setYRangeMax(state.Z0g_max);
         rwccb.setYRangeMin(state.Z0g_min);
         rwccb.plot(state.x_geom, state.G_array);
         rwccb.setRefPoint(state.w);
         rwccb.setStripWidth(state.w);
         rwccb.ignition();
         rwccb.repaint();
               
         // Each slider updates one dimension of rwc: slider1 sets the substrate height from state.a,
         // slider2 the frequency, and slider3 the strip from state.w.
         rwc.setSubstrateHeight(state.a);
         rwc.repaint();
         // Warning and safety flags are copied after the recompute so rwc shows them for the new
         // values.
         rwc.setIsWarningOn1(state.IsWarningOn1);
         rwc.setIsWarningOn2(state.IsWarningOn2);
         rwc.setIsSafetyOn(state.IsSafetyOn);
         rwc.setIsPrintSafetyOn(state.IsPrintSafetyOn);
      
         // The output panel's two sub-canvases are repainted so they redraw from the updated
         // state.
         outputpanel.rwocA.repaint();
         outputpanel.rwocB.repaint();
      }
      if (e.getSource() == inputpanel.slider2) {
         // rwc gets the frequency before the recompute; the value comes straight from
         // state.frequency.
         rwc.setFrequency(state.frequency);
         state.ignition();
         state.scan_coefficients();
         if(state.IsImpedanceOn) {
            if (state.w > 0.0) {
               rwcc.setYRangeMax(state.Z0_max);
            }
            else {
               rwcc.setYRangeMax(1.0e230);
            }
         }
         else {
            rwcc.setYRangeMax(state.Z0_max);
         }
      
         rwcc.setYRangeMin(state.Z0_min);      
         rwcc.plot(state.x_freq, state.F_array);
         rwcc.setRefPoint(state.frequency);
         rwcc.setStripWidth(state.w);
         rwcc.ignition();
         rwcc.repaint();
      
         rwccb.setYRangeMax(state.Z0g_max);
         rwccb.setYRangeMin(state.Z0g_min);
         rwccb.plot(state.x_geom, state.G_array);
         rwccb.setRefPoint(state.w);
         rwccb.setStripWidth(state.w);
         rwccb.ignition();
         rwccb.repaint();
      
         rwc.setIsWarningOn1(state.IsWarningOn1);
         rwc.setIsWarningOn2(state.IsWarningOn2);
         rwc.setIsSafetyOn(state.IsSafetyOn);
         rwc.setIsPrintSafetyOn(state.IsPrintSafetyOn);
         rwc.repaint();
                
         outputpanel.rwocA.repaint();
         outputpanel.rwocB.repaint();
      }
      if (e.getSource() == inputpanel.slider3) {
         // Same recompute and graph refresh as slider1. Afterward rwc gets the new strip width
         // instead of the substrate height.
         state.ignition();
         state.scan_coefficients();
         if(state.IsImpedanceOn) {
            if (state.w > 0.0) {
               rwcc.setYRangeMax(state.Z0_max);
            }
            else {
               rwcc.setYRangeMax(1.0e230);
            }
         }
         else {
            rwcc.setYRangeMax(state.Z0_max);
         }
         rwcc.setYRangeMin(state.Z0_min);          
         rwcc.plot(state.x_freq, state.F_array);
         rwcc.setRefPoint(state.frequency);
         rwcc.setStripWidth(state.w);
         rwcc.ignition();
         rwcc.repaint();
      
         rwccb.setYRangeMax(state.Z0g_max);
         rwccb.setYRangeMin(state.Z0g_min);
         rwccb.plot(state.x_geom, state.G_array);
         rwccb.setRefPoint(state.w);
         rwccb.setStripWidth(state.w);

         rwccb.ignition();
         rwccb.repaint();
         rwc.setStrip(state.w);

         rwc.setIsWarningOn1(state.IsWarningOn1);
         rwc.setIsWarningOn2(state.IsWarningOn2);
         rwc.setIsSafetyOn(state.IsSafetyOn);
         rwc.setIsPrintSafetyOn(state.IsPrintSafetyOn);

         rwc.repaint();
                
         outputpanel.rwocA.repaint();
         outputpanel.rwocB.repaint();
      }
   }

/** Handles item events from the plot selector. */
   public void itemStateChanged(ItemEvent e) {
      // Each branch compares the first selected object with a string literal using ==, so a match
      // requires the selector to hand back the same String instance. The labels, leading space
      // included, must match the items of rwconp.ch2 exactly.
      ItemSelectable ie = e.getItemSelectable();
      if (e.getSource() == rwconp.ch2) {
         // Shows the instructions with their borders and hides the input and output panels and
         // their borders. The graph canvases keep their current visibility.
         if (ie.getSelectedObjects()[0] == " Instructions") {
            instructions.setVisible(true);
            pInstrWhite.setVisible(true);
            pInstrBlack.setVisible(true);
            inputpanel.setVisible(false);
            outputpanel.setVisible(false);
            pOutputWhite.setVisible(false);
            pOutputBlack1.setVisible(false);
            pOutputBlack2.setVisible(false);
                  
            pInputWhite.setVisible(false);
            pInputBlack.setVisible(false);
         }
         if (ie.getSelectedObjects()[0] == " Impedance vs. Frequency") {
         	
            // The mode flag is set before ignition() so the recompute runs in impedance mode. Each
            // of the four plot branches sets exactly one of OptionOne to OptionFour to true.
            state.IsImpedanceOn = true;
            state.ignition();
            state.scan_coefficients();
         
            state.OptionOne = true;
            state.OptionTwo = false;
            state.OptionThree = false;
            state.OptionFour = false;
         
            if (state.IsImpedanceOn) {
               if(state.w > 0.0) {
                  rwcc.setYRangeMax(state.Z0_max);
               }
               else{
                  rwcc.setYRangeMax(1.0e230);
               }	
            }
            else {
               rwcc.setYRangeMax(state.Z0_max); 
            }		
            rwcc.setYRangeMin(state.Z0_min); 
            // rwcc is switched out of epsilon mode before it is relabelled and replotted.
            rwcc.setIsEpsilon(false);
                  
         
            rwcc.plotZeroLine(false);
            rwcc.plotRefPoint(true);
                  
            // The four arguments are the title, axis symbol, x-axis label and subscript; the last
            // two feed the symbol text "Z" with "0".
            rwcc.setLabels("Microstrip Characteristic Impedance","Z","Frequency [Hz]","0");
            
            rwcc.setRefPoint(state.frequency);               
            rwcc.plot(state.x_freq, state.F_array);
                  
            // Leaving the instructions view: every input and output panel and border comes back,
            // the reverse of the Instructions branch.
            instructions.setVisible(false);
            pInstrWhite.setVisible(false);
            pInstrBlack.setVisible(false);
            inputpanel.setVisible(true);
            outputpanel.setVisible(true);
            pOutputWhite.setVisible(true);
            pOutputBlack1.setVisible(true);
            pOutputBlack2.setVisible(true);
                  
            pInputWhite.setVisible(true);
            pInputBlack.setVisible(true);
                  
                  
         //Now parameters
            rwcc.setStripWidth(state.w);
            rwccb.setStripWidth(state.w);
                  
                  
         //Graph A
            rwcc.setVisible(true);
            rwccb.setVisible(false);
            rwcc.ignition();
            rwcc.repaint();
         
         }
            
         if (ie.getSelectedObjects()[0] == " Permittivity vs. Frequency") {
            // Turning the mode flag off before recomputing puts state in permittivity mode. The Y
            // range still comes from Z0_max and Z0_min, with no check on w.
            state.IsImpedanceOn = false;
         	state.ignition();
            state.scan_coefficients();
         
            state.OptionOne = false;
            state.OptionTwo = false;
            state.OptionThree = true;
            state.OptionFour = false;
         
            rwcc.setYRangeMax(state.Z0_max);
            rwcc.setYRangeMin(state.Z0_min); 
            rwcc.plotZeroLine(false);
            rwcc.plotRefPoint(true);
                  
            // Same label layout as the impedance plot, with a blank symbol and the subscript
            // "r,eff".
            rwcc.setLabels("Effective Relative Permittivity","   ","Frequency [Hz]","r,eff");
                  
            rwcc.setRefPoint(state.frequency);               
            rwcc.plot(state.x_freq, state.F_array);
                  
            instructions.setVisible(false);
            pInstrWhite.setVisible(false);
            pInstrBlack.setVisible(false);
            inputpanel.setVisible(true);
            outputpanel.setVisible(true);
            pOutputWhite.setVisible(true);
            pOutputBlack1.setVisible(true);
            pOutputBlack2.setVisible(true);
                  
            pInputWhite.setVisible(true);
            pInputBlack.setVisible(true);
                  
                  
         //Now parameters
            rwcc.setStripWidth(state.w);
            rwccb.setStripWidth(state.w);
                  
                  
         //Graph A
            rwcc.setVisible(true);
            rwccb.setVisible(false);
            
            // Epsilon mode is turned on only after rwcc is made visible, and just before its
            // ignition() and repaint.
            rwcc.setIsEpsilon(true);
            
            rwcc.ignition();
            rwcc.repaint();
         }
         if (ie.getSelectedObjects()[0] == " Impedance vs. Strip Width") {
         	
         	// Strip-width plots use rwccb with the Z0g range and the geometry arrays. The
         	// reference point is the current w, marking where the present design lies on the
         	// curve.
         	state.IsImpedanceOn = true;
         	state.ignition();
            state.scan_coefficients();
         
            state.OptionOne = false;
            state.OptionTwo = true;
            state.OptionThree = false;
            state.OptionFour = false;
         
         
         	rwccb.setYRangeMax(state.Z0g_max);
            rwccb.setYRangeMin(state.Z0g_min);
            
            rwccb.plotZeroLine(false);
            rwccb.plotRefPoint(true);
                  
            rwccb.setLabels("Microstrip Characteristic Impedance","Z","w [mm]","0");
                  
            rwccb.setRefPoint(state.w);
         
            rwccb.plot(state.x_geom, state.G_array);
                  
                  
            instructions.setVisible(false);
            pInstrWhite.setVisible(false);
            pInstrBlack.setVisible(false);
            inputpanel.setVisible(true);
            outputpanel.setVisible(true);
            pOutputWhite.setVisible(true);
            pOutputBlack1.setVisible(true);
            pOutputBlack2.setVisible(true);
                  
            pInputWhite.setVisible(true);
            pInputBlack.setVisible(true);
                  
                  
         //Now parameters
            rwcc.setStripWidth(state.w);
            rwccb.setStripWidth(state.w);
                  
                  
         //Graph B
            rwccb.setVisible(true);
            rwcc.setVisible(false);
            rwccb.setIsEpsilon(false);
            rwccb.ignition();
            rwccb.repaint();
         
         }
         
         if (ie.getSelectedObjects()[0] == " Permittivity vs. Strip Width") {
         	
            // Permittivity against strip width: the same rwccb setup as the previous branch, with
            // the mode flag off, OptionFour set and epsilon mode on.
            state.IsImpedanceOn = false;
         	state.ignition();
            state.scan_coefficients();
         
            state.OptionOne = false;
            state.OptionTwo = false;
            state.OptionThree = false;
            state.OptionFour = true;
         
            rwccb.setYRangeMax(state.Z0g_max);
            rwccb.setYRangeMin(state.Z0g_min);
            rwccb.plotZeroLine(false);
            rwccb.plotRefPoint(true);
                  
            rwccb.setLabels("Effective Relative Permittivity","   ","w [mm]","r,eff");
                  
            rwccb.setRefPoint(state.w);
         
            rwccb.plot(state.x_geom, state.G_array);
                  
                  
            instructions.setVisible(false);
            pInstrWhite.setVisible(false);
            pInstrBlack.setVisible(false);
            inputpanel.setVisible(true);
            outputpanel.setVisible(true);
            pOutputWhite.setVisible(true);
            pOutputBlack1.setVisible(true);
            pOutputBlack2.setVisible(true);
                  
            pInputWhite.setVisible(true);
            pInputBlack.setVisible(true);
                  
                  
         //Now parameters
            rwcc.setStripWidth(state.w);
            rwccb.setStripWidth(state.w);
                  
                  
         //Graph B
            rwccb.setVisible(true);
            rwcc.setVisible(false);
            rwccb.setIsEpsilon(true);
            rwccb.ignition();
            rwccb.repaint();
         } 
      }
   }

   public void mousePressed(MouseEvent e) {
   }

  /** Handle MouseReleased events. */
   public void mouseReleased(MouseEvent e) {
   }

   public void mouseExited(MouseEvent e) {
   }

   public void mouseEntered(MouseEvent e) {
   }

   public void mouseClicked(MouseEvent e) {
   }

  /** Handles button events. */
   public void actionPerformed(ActionEvent e) {
      // These first two checks are independent ifs. The else-if chain that handles the remaining
      // buttons starts at the bupdate check.
      if(e.getSource() == instructions.bclose) {
         instructions.setVisible(false);
         pInstrWhite.setVisible(false);
         pInstrBlack.setVisible(false);
         inputpanel.setVisible(true);
         outputpanel.setVisible(true);
         pInputWhite.setVisible(true);
         pInputBlack.setVisible(true);
         pOutputWhite.setVisible(true);
         pOutputBlack1.setVisible(true);
         pInputWhite.setVisible(true);
         pInputBlack.setVisible(true);
      }
      // Mirror of the close button: hides the input and output panels and their borders and shows
      // the instructions.
      if(e.getSource() == inputpanel.binstr) {
         instructions.setVisible(true);
         pInstrWhite.setVisible(true);
         pInstrBlack.setVisible(true);
            
         inputpanel.setVisible(false);
         outputpanel.setVisible(false);
            
         pInputWhite.setVisible(false);
         pInputBlack.setVisible(false);
         pOutputWhite.setVisible(false);
         pOutputBlack1.setVisible(false);
         pInputWhite.setVisible(false);
         pInputBlack.setVisible(false);
      }
      
      // Full refresh. Unlike the slider paths, it pushes every geometry, frequency and material
      // value into rwc, not just the one that changed.
      if(e.getSource() == inputpanel.bupdate) {
         state.ignition();
         state.scan_coefficients();
         
         if(state.IsImpedanceOn) {
            if (state.w > 0.0) {
               rwcc.setYRangeMax(state.Z0_max);
            }
            else {
               rwcc.setYRangeMax(1.0e230);
            }
         }
         else {
            rwcc.setYRangeMax(state.Z0_max);
         }
         rwcc.setYRangeMin(state.Z0_min);
         rwcc.plot(state.x_freq, state.F_array);
         rwcc.setRefPoint(state.frequency);                
         rwcc.ignition();
         rwcc.repaint();
      
         rwccb.setYRangeMax(state.Z0g_max);
         rwccb.setYRangeMin(state.Z0g_min);
         rwccb.plot(state.x_geom, state.G_array);
         rwccb.setRefPoint(state.w);                
         rwccb.ignition();
         rwccb.repaint();
               
         rwc.setSubstrateHeight(state.a);
         rwc.setThick(state.b);
         rwc.setStrip(state.w);
         rwc.setFrequency(state.frequency);
         rwc.setEpsilon(state.epsilon_r);
         rwc.setEpsilon0(state.epsilon_r0);
         rwc.setSigma2(state.sigma2);
         rwc.setSigmaMetal(state.sigma_metal);
         rwc.setIsWarningOn1(state.IsWarningOn1);
         rwc.setIsWarningOn2(state.IsWarningOn2);
         rwc.setIsSafetyOn(state.IsSafetyOn);
         rwc.setIsPrintSafetyOn(state.IsPrintSafetyOn);
         rwc.repaint();
            
         rwcc.setStripWidth(state.w);
         rwccb.setStripWidth(state.w);
               
         outputpanel.rwocA.repaint();
         outputpanel.rwocB.repaint();
      
      }
      else if(e.getSource() == inputpanel.b1) {
         // Opens the height range editor in place of inputpanel. It loads mil bounds when
         // state.IsMilsOn is set and the plain bounds otherwise, so the panel always edits the
         // unit currently in use.
         a_panel.setUnit(true);
         a_panel.setMils(state.IsMilsOn);
         a_panel.setVisible(true);
         if(!state.IsMilsOn) {
            a_panel.setMinimum(state.a_minimum);
            a_panel.setMaximum(state.a_maximum);
         }
         else {
            a_panel.setMinimum(state.a_mil_minimum);
            a_panel.setMaximum(state.a_mil_maximum);
         }
         inputpanel.setVisible(false);
         a_to_b_panel.setVisible(false);
         frequency_panel.setVisible(false);
         w_panel.setVisible(false);
      }
      else if(e.getSource() == inputpanel.b2) {
         // The frequency editor gets no unit or mils setting and keeps the bounds it last held.
         frequency_panel.setUnit(false);
         a_panel.setVisible(false);
         inputpanel.setVisible(false);
         a_to_b_panel.setVisible(false);
         frequency_panel.setVisible(true);
         w_panel.setVisible(false);
      }
      else if(e.getSource() == inputpanel.b3) {
         // Same as b1 but for strip width, loading w or w_mil bounds by unit.
         w_panel.setUnit(true);
         w_panel.setMils(state.IsMilsOn);
         a_panel.setVisible(false);
         inputpanel.setVisible(false);
         a_to_b_panel.setVisible(false);
         frequency_panel.setVisible(false);
         w_panel.setVisible(true);
         if(!state.IsMilsOn) {
            w_panel.setMinimum(state.w_minimum);
            w_panel.setMaximum(state.w_maximum);
         }
         else {
            w_panel.setMinimum(state.w_mil_minimum);
            w_panel.setMaximum(state.w_mil_maximum);
         }
      }
      else if(e.getSource() == a_panel.b1) {
         // Applying the height range hides every editor, restores inputpanel, and writes the new
         // bounds into state for the active unit only.
         a_panel.setVisible(false);
         inputpanel.setVisible(true);
         a_to_b_panel.setVisible(false);
         w_panel.setVisible(false);
         frequency_panel.setVisible(false);
         if(!state.IsMilsOn) {
            state.a_minimum = a_panel.getMinimum();
            state.a_maximum = a_panel.getMaximum();
             
            // Inside the range, the slider is placed proportionally and truncated to int. For
            // example, with bounds 0.1 to 2.1, a = 0.6 and a ScrollMax of 1000, the value is 1000
            // * 0.5 / 2.0 = 250. If a equals both bounds, 0/0 gives NaN and the int cast yields 0.
            if(state.a >= state.a_minimum && state.a <= state.a_maximum) {
               inputpanel.slider1.setValue((int)(inputpanel.ScrollMax * (state.a - state.a_minimum) 
                     / (state.a_maximum - state.a_minimum)));
            }
            else if(state.a < state.a_minimum) {
               // Outside the range, a is clamped to the nearer bound, the slider goes to that end,
               // and text1 shows the clamped value.
               state.a = state.a_minimum;
      
               inputpanel.slider1.setValue(0
                     );
               inputpanel.text1.setText(""+state.a);
            }
            else if(state.a > state.a_maximum) {
               state.a = state.a_maximum;
      
               inputpanel.slider1.setValue(inputpanel.ScrollMax
                     );
               inputpanel.text1.setText(""+state.a);
            }		
         }
         else {
            // Mil mode applies the same placement and clamping to a_mil and its mil bounds.
            state.a_mil_minimum = a_panel.getMinimum();
            state.a_mil_maximum = a_panel.getMaximum();
             
            if(state.a_mil >= state.a_mil_minimum && state.a_mil <= state.a_mil_maximum) {
               inputpanel.slider1.setValue((int)(inputpanel.ScrollMax 
                     * (state.a_mil - state.a_mil_minimum) 
                     / (state.a_mil_maximum - state.a_mil_minimum)));
            }
            else if(state.a_mil < state.a_mil_minimum) {
               state.a_mil = state.a_mil_minimum;
      
               inputpanel.slider1.setValue(0
                     );
               inputpanel.text1.setText(""+state.a_mil);
            }
            else if(state.a_mil > state.a_mil_maximum) {
               state.a_mil = state.a_mil_maximum;
      
               inputpanel.slider1.setValue(inputpanel.ScrollMax
                     );
               inputpanel.text1.setText(""+state.a_mil);
            }		
         }
         // The recompute happens after clamping, so results use the adjusted value.
         state.ignition();
         state.scan_coefficients();
         
         if(state.IsImpedanceOn) {
            if (state.w > 0.0) {
               rwcc.setYRangeMax(state.Z0_max);
            }
            else {
               rwcc.setYRangeMax(1.0e230);
            }
         }
         else {
            rwcc.setYRangeMax(state.Z0_max);
         }
         rwcc.setYRangeMin(state.Z0_min);
         rwcc.plot(state.x_freq, state.F_array);
         rwcc.setRefPoint(state.frequency);                
         rwcc.ignition();
         rwcc.repaint();
      
         rwccb.setYRangeMax(state.Z0g_max);
         rwccb.setYRangeMin(state.Z0g_min);
         rwccb.plot(state.x_geom, state.G_array);
         rwccb.setRefPoint(state.w);                
         rwccb.ignition();
         rwccb.repaint();
               
         // The new maximum is sent to rwc before the substrate height itself.
         rwc.setSubstrateHeightMax(state.a_maximum);
         rwc.setSubstrateHeight(state.a);
         rwc.setIsWarningOn1(state.IsWarningOn1);
         rwc.setIsWarningOn2(state.IsWarningOn2);
         rwc.setIsSafetyOn(state.IsSafetyOn);
         rwc.setIsPrintSafetyOn(state.IsPrintSafetyOn);
         rwc.repaint();
         
         outputpanel.rwocA.repaint();
         outputpanel.rwocB.repaint();
      }
      else if(e.getSource() == frequency_panel.b1) {
         // Same apply-and-clamp sequence for frequency, with no mil variant; text4 shows a clamped
         // value.
         a_panel.setVisible(false);
         inputpanel.setVisible(true);
         a_to_b_panel.setVisible(false);
         w_panel.setVisible(false);
         frequency_panel.setVisible(false);
   	
         state.frequency_minimum = frequency_panel.getMinimum();
         state.frequency_maximum = frequency_panel.getMaximum();
         
         if(state.frequency >= state.frequency_minimum && state.frequency 
               <= state.frequency_maximum) {
            // For example, with bounds 1e9 to 3e9, a frequency of 2e9 and a ScrollMax of 1000,
            // slider2 is set to 1000 * 1e9 / 2e9 = 500.
            inputpanel.slider2.setValue((int)(inputpanel.ScrollMax * (state.frequency - state.frequency_minimum) / (state.frequency_maximum - state.frequency_minimum)));
         }
         else if(state.frequency < state.frequency_minimum) {
            state.frequency = state.frequency_minimum;
      
            inputpanel.slider2.setValue(0
                  );
            inputpanel.text4.setText(""+state.frequency);
         }
         else if(state.frequency > state.frequency_maximum) {
            state.frequency = state.frequency_maximum;
      
            inputpanel.slider2.setValue(inputpanel.ScrollMax);
            inputpanel.text4.setText(""+state.frequency);
         }		
         state.ignition();
         state.scan_coefficients();
         
         if(state.IsImpedanceOn) {
            if (state.w > 0.0) {
               rwcc.setYRangeMax(state.Z0_max);
            }
            else {
               rwcc.setYRangeMax(1.0e230);
            }
         }
         else {
            rwcc.setYRangeMax(state.Z0_max);
         }
         rwcc.setYRangeMin(state.Z0_min); 
         rwcc.plot(state.x_freq, state.F_array);
         rwcc.setRefPoint(state.frequency);                
         rwcc.ignition();
         rwcc.repaint();
      
         rwccb.setYRangeMax(state.Z0g_max);
         rwccb.setYRangeMin(state.Z0g_min);
         rwccb.plot(state.x_geom, state.G_array);
         rwccb.setRefPoint(state.w);                
         rwccb.ignition();
         rwccb.repaint();
               
         outputpanel.rwocA.repaint();
         outputpanel.rwocB.repaint();
         rwc.setIsWarningOn1(state.IsWarningOn1);
         rwc.setIsWarningOn2(state.IsWarningOn2);
         rwc.setIsSafetyOn(state.IsSafetyOn);
         rwc.setIsPrintSafetyOn(state.IsPrintSafetyOn);
         rwc.repaint();
         rwcc.repaint();
      }
      else if(e.getSource() == a_to_b_panel.b1) {
         // Applies the thickness range. b or b_mil is clamped into the new bounds, but no slider
         // or text field is updated.
         a_panel.setVisible(false);
         inputpanel.setVisible(true);
         a_to_b_panel.setVisible(false);
         w_panel.setVisible(false);
         frequency_panel.setVisible(false);
         if(!state.IsMilsOn) {
            state.b_minimum = a_to_b_panel.getMinimum();
            state.b_maximum = a_to_b_panel.getMaximum();
             
            // An in-range thickness is left unchanged; the empty body only stops the clamping
            // branches from running.
            if(state.b >= state.b_minimum && state.b <= state.b_maximum) {
            }
            else if(state.b < state.b_minimum) {
               state.b = state.b_minimum;
            }
            else if(state.b > state.b_maximum) {
               state.b = state.b_maximum;
            }
         }
         else {
            state.b_mil_minimum = a_to_b_panel.getMinimum();
            state.b_mil_maximum = a_to_b_panel.getMaximum();
             
            if(state.b_mil >= state.b_mil_minimum && state.b_mil <= state.b_mil_maximum) {
            }
            else if(state.b_mil < state.b_mil_minimum) {
               state.b_mil = state.b_mil_minimum;
            }
            else if(state.b_mil > state.b_mil_maximum) {
               state.b_mil = state.b_mil_maximum;
            }
         }
         state.ignition();
         state.scan_coefficients();
         
         if(state.IsImpedanceOn) {
            if (state.w > 0.0) {
               rwcc.setYRangeMax(state.Z0_max);
            }
            else {
               rwcc.setYRangeMax(1.0e230);
            }
         }
         else {
            rwcc.setYRangeMax(state.Z0_max);
         }
         rwcc.setYRangeMin(state.Z0_min); 
         rwcc.plot(state.x_freq, state.F_array);
         rwcc.setRefPoint(state.frequency);                
         rwcc.ignition();
         rwcc.repaint();
      
         rwccb.setYRangeMax(state.Z0g_max);
         rwccb.setYRangeMin(state.Z0g_min);
         rwccb.plot(state.x_geom, state.G_array);
         rwccb.setRefPoint(state.w);                
         rwccb.ignition();
         rwccb.repaint();
               
         // The maximum goes to rwc before the thickness, following the same order used for the
         // substrate height.
         rwc.setThickmax(state.b_maximum);
         rwc.setThick(state.b);
         rwc.setIsWarningOn1(state.IsWarningOn1);
         rwc.setIsWarningOn2(state.IsWarningOn2);
         rwc.setIsSafetyOn(state.IsSafetyOn);
         rwc.setIsPrintSafetyOn(state.IsPrintSafetyOn);
         rwc.repaint();
         outputpanel.rwocA.repaint();
         outputpanel.rwocB.repaint();
      }
      else if(e.getSource() == w_panel.b1) {
         // Applies the strip-width range with the same clamping as the height editor, using
         // slider3 and text6 and choosing w or w_mil by unit.
         a_panel.setVisible(false);
         inputpanel.setVisible(true);
         a_to_b_panel.setVisible(false);
         w_panel.setVisible(false);
         frequency_panel.setVisible(false);
         if(!state.IsMilsOn) {
            state.w_minimum = w_panel.getMinimum();
            state.w_maximum = w_panel.getMaximum();
             
            if(state.w >= state.w_minimum && state.w <= state.w_maximum) {
               // For example, with bounds 0.5 to 4.5, w = 1.5 and a ScrollMax of 1000, the value
               // is 1000 * 1.0 / 4.0 = 250.
               inputpanel.slider3.setValue((int)(inputpanel.ScrollMax * (state.w - state.w_minimum) / (state.w_maximum - state.w_minimum)));
            }
            else if(state.w < state.w_minimum) {
               state.w = state.w_minimum;
      
               inputpanel.slider3.setValue(0
                     );
               inputpanel.text6.setText(""+state.w);
            }
            else if(state.w > state.w_maximum) {
               state.w = state.w_maximum;
      
               inputpanel.slider3.setValue(inputpanel.ScrollMax);
               inputpanel.text6.setText(""+state.w);
            }		
         }
         else {
            state.w_mil_minimum = w_panel.getMinimum();
            state.w_mil_maximum = w_panel.getMaximum();
             
            if(state.w_mil >= state.w_mil_minimum && state.w_mil <= state.w_mil_maximum) {
               inputpanel.slider3.setValue((int)(inputpanel.ScrollMax * (state.w_mil - state.w_mil_minimum) / (state.w_mil_maximum - state.w_mil_minimum)));
            }
            else if(state.w_mil < state.w_mil_minimum) {
               state.w_mil = state.w_mil_minimum;
      
               inputpanel.slider3.setValue(0
                     );
               inputpanel.text6.setText(""+state.w_mil);
            }
            else if(state.w_mil > state.w_mil_maximum) {
               state.w_mil = state.w_mil_maximum;
      
               inputpanel.slider3.setValue(inputpanel.ScrollMax);
               inputpanel.text6.setText(""+state.w_mil);
            }		
         }
         state.ignition();
         state.scan_coefficients();
            
         if(state.IsImpedanceOn) {
            if (state.w > 0.0) {
               rwcc.setYRangeMax(state.Z0_max);
            }
            else {
               rwcc.setYRangeMax(1.0e230);
            }
         }
         else {
            rwcc.setYRangeMax(state.Z0_max);
         }
         rwcc.setYRangeMin(state.Z0_min);
         rwcc.plot(state.x_freq, state.F_array);
         rwcc.setRefPoint(state.frequency);                
         rwcc.ignition();
         rwcc.repaint();
            
         rwccb.setYRangeMax(state.Z0g_max);
         rwccb.setYRangeMin(state.Z0g_min);
         rwccb.plot(state.x_geom, state.G_array);
         rwccb.setRefPoint(state.w);                
         rwccb.ignition();
         rwccb.repaint();
             
         // The new maximum is given to rwc before the strip width itself, as in the thickness
         // path.
         rwc.setStripmax(state.w_maximum);
         rwc.setStrip(state.w);
         rwc.setIsWarningOn1(state.IsWarningOn1);
         rwc.setIsWarningOn2(state.IsWarningOn2);
         rwc.setIsSafetyOn(state.IsSafetyOn);
         rwc.setIsPrintSafetyOn(state.IsPrintSafetyOn);
         outputpanel.rwocA.repaint();
         outputpanel.rwocB.repaint();
         
         rwc.repaint();
      }
         
   }
      
   public void start() { }

   public void stop() { }

   public void destroy() { }

}
