/*
 * Shows an AWT form for entering a maximum and a minimum value, each beside a unit label, under a
 * title, with an Update button. The constructor builds and places the labels, the two text fields
 * and the button, and registers the panel as the button's listener. Pressing Update parses both
 * fields into the stored bounds, which getMinimum and getMaximum return. setMinimum and setMaximum
 * write a bound and its field together. paint draws a beveled background and, when enabled, fixed
 * unit strings, and setBackg recolors the components and repaints.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SetRangePanel extends Panel implements ActionListener {

    /**
     * Read by paint and setBackg, so changing it through setBackg updates both the component
     * backgrounds and the painted bevel.
     */
    protected Color bgcolor = new Color(180,147,112);
    /**
     * text1 holds the maximum and text2 the minimum, matching the row order of lab1 and lab2.
     */
    protected TextField text1;
    protected TextField text2;
    protected Label lab1;
    protected Label lab2;
    private Label titlelabel;
    private Label unitlabel1;
    private Label unitlabel2;
    public Button  b1;
    protected String titulo="Unknown Title";
    protected String unidade="Unknown Unit";

    private double minimum;
    private double maximum;
    /**
     * Shared by all instances and applied only when a panel is constructed, so they must be set
     * beforehand; later assignments do not reach labels that already exist.
     */
    public static Font labfont,titlefont;

    /**
     * Both flags are read only in paint, and their setters do not repaint, so a change shows on
     * the next repaint.
     */
    private boolean setUnit=false;
    private boolean IsMilsOn=false;

    

    GridBagLayout gb= new GridBagLayout() ;
   GridBagConstraints gbc=new GridBagConstraints();
    public SetRangePanel(String tit,String uni)
    {
       super();
       setLayout(gb);
       setBackground(bgcolor);

       titlelabel=new Label(tit,Label.CENTER);
       titlelabel.setFont(titlefont);

       unitlabel1=new Label(uni,Label.CENTER);
       unitlabel1.setFont(labfont);

       unitlabel2=new Label(uni,Label.CENTER);
       unitlabel2.setFont(labfont);


       lab1=new Label("Maximum : ",Label.LEFT);
       lab1.setFont(labfont);

       lab2=new Label("Minimum : ",Label.LEFT);
       lab2.setFont(labfont);

       text1=new TextField("",8);
       text2=new TextField("",8);

       // Initial bounds before any update; the text fields start empty rather than showing them.
       maximum=1.0d;
       minimum=0.0d;
      

        // Each placement has its own try block, so a failure adding one component still lets the
        // rest be added.
        try { MaestroG.addComponent(this,titlelabel,0,0,3,1,1,10) ; }
        catch ( Exception e ) {e.printStackTrace();}

        try { MaestroG.addComponent(this,lab1,0,1,1,1,1,10) ; }
        catch ( Exception e ) {e.printStackTrace();}

        try { MaestroG.addComponent(this,lab2,0,2,1,1,1,10) ; }
        catch ( Exception e ) {e.printStackTrace();}

        try { MaestroG.addComponent(this,text1,1,1,1,1,1,10) ; }
        catch ( Exception e ) {e.printStackTrace();}

        try { MaestroG.addComponent(this,text2,1,2,1,1,1,10) ; }
        catch ( Exception e ) {e.printStackTrace();}

        try { MaestroG.addComponent(this,unitlabel1,2,1,1,1,1,10) ; }
        catch ( Exception e ) {e.printStackTrace();}

        try { MaestroG.addComponent(this,unitlabel2,2,2,1,1,1,10) ; }
        catch ( Exception e ) {e.printStackTrace();}

        b1=new Button("Update");
        try { MaestroG.addComponent(this,b1,0,3,3,1,1,10) ; }
        catch ( Exception e ) {e.printStackTrace();}
        b1.addActionListener(this);




    }

    public double getMinimum () { return minimum;};
    public double getMaximum () { return maximum;};


    /**
     * Writes the field as well as the stored value, so the form and getMinimum agree.
     */
    public synchronized void setMinimum (double d) {minimum=d ; text2.setText(""+d);}

    public synchronized void setUnit(boolean in)  {setUnit=in;}
    public synchronized void setMils(boolean in)  {IsMilsOn=in;}

    public synchronized void setMaximum (double d) {maximum=d; text1.setText(""+d);}

    public void paint(Graphics g)
    {
        // Fills the whole panel, then draws 2-pixel darker bottom and right edges and brighter
        // left and top edges, giving a raised look.
        g.setColor(bgcolor);
        g.fillRect(0,0,getSize().width,getSize().height);

        g.setColor(bgcolor.darker());
        g.fillRect(0,getSize().height-2,getSize().width,2);
        g.fillRect(getSize().width-2,0,2,getSize().height);

        g.setColor(bgcolor.brighter());
        g.fillRect(0,0,2,getSize().height-1);
        g.fillRect(0,0,getSize().width-2,2);

        g.setColor(Color.black);
        // Unit strings are drawn at fixed pixel positions, not relative to the panel size.
        if(setUnit)
        {
            if(IsMilsOn)
            {
                g.drawString("[mils]",248,137);
                g.drawString("[mils]",248,157);

            }
            else
            {
                g.drawString("[mm]",248,137);
                g.drawString("[mm]",248,157);
            }
        }

    }

    public synchronized void setBackg(Color c)
    {
        bgcolor=c;
        try
        {
            b1.setBackground(Color.lightGray);
            lab1.setBackground(bgcolor);
            lab2.setBackground(bgcolor);
            text1.setBackground(Color.white);
            text2.setBackground(Color.white);

            titlelabel.setBackground(bgcolor);
            unitlabel1.setBackground(bgcolor);
            unitlabel2.setBackground(bgcolor);
            
        } catch (NullPointerException npe) {}
        // Repaints so that paint refills the panel and bevel with the new color.
        repaint();
    }

    public void actionPerformed ( ActionEvent ae )
    {
        if (ae.getSource()==b1)
        {
           try
           {
               // Maximum is parsed first; if the minimum then fails to parse, the catch resets
               // both anyway.
               maximum=Double.valueOf(text1.getText()).doubleValue();
               minimum=Double.valueOf(text2.getText()).doubleValue();

               // An inverted range is repaired by moving the maximum above the minimum: min 5 and
               // max 3 give max 2*5+1 = 11, and the minimum is kept.
               if (maximum<minimum) maximum=(2*minimum+1);
              

            }catch (NumberFormatException nfe) {
                // Any unparsable entry resets to the constructor's defaults and rewrites both
                // fields so they show the values actually in use.
                maximum=1.0d; minimum=0.0d;
                text1.setText(""+maximum);
                text2.setText(""+minimum);
            }
        }
    }
}
