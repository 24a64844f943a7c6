/*
 * Builds a light-gray panel holding a "Select:" label and a choice of four plots: impedance or
 * permittivity against frequency or strip width. It draws a 2-pixel bevel around its edge.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class NewGuideControlPanel extends Panel
{
	private static final Color bgcolor = new Color(236,236,236);
	
	public static Font labfont;
	
	Label lab1,lab2;
	Choice ch1,ch2;
	
	/**
	 * labfont must be assigned before construction because deriveFont is called on it; lab1 is
	 * created, but only lab2 and ch2 are added.
	 */
	public NewGuideControlPanel()
	{
		setBackground(bgcolor);
		
		lab1 = new Label("Select: ", Label.RIGHT);
		lab1.setFont(labfont);
		lab2 = new Label("Select: ", Label.RIGHT);
		lab2.setFont(labfont);
		
		ch2 = new Choice();
		ch2.addItem(" Impedance vs. Frequency");
		ch2.addItem(" Impedance vs. Strip Width");
		ch2.addItem(" Permittivity vs. Frequency");
		ch2.addItem(" Permittivity vs. Strip Width");
		
		ch2.setFont(labfont.deriveFont(Font.PLAIN));
		
		add(lab2);
		add(ch2);
	}
	
	/**
	 * Darker bottom and right edges with brighter top and left edges, each 2 pixels wide.
	 */
	public void paint(Graphics g)
	{
		g.setColor(bgcolor.darker());
		g.fillRect(0,getSize().height-2,getSize().width,2);
		g.fillRect(getSize().width-2,0,2,getSize().height);
		g.setColor(bgcolor.brighter());
		g.fillRect(0,0,2,getSize().height-1);
		g.fillRect(0,0,getSize().width-2,2);
	}
}
