/*
 * Shows computed results on two output canvases that share the same bounds, with only one visible
 * at a time. The Next Page button switches between them. Fonts come from the shared state and are
 * sized by MaestroG.useBiggerFont. paint adds only a bevelled border.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class  NewGuideOutputPanel
	extends  Panel  implements  ActionListener  {

private static final Color bgcolor= new Color(236,236,236);
Label titlelabel;
/**
 * Static, so each new panel resets these fonts for every instance.
 */
private static Font labfont, titlefont;
public NewOutputCanvasA rwocA;
public NewOutputCanvasB rwocB;
public Button bnext;
NewGuide_State state;

	public  NewGuideOutputPanel(NewGuide_State state)  {
	setLayout(null);this.state=state;
	if(MaestroG.useBiggerFont)
	{labfont = state.sanSerifFont.deriveFont(13.0f);
	 titlefont = state.sanSerifFont.deriveFont(Font.BOLD, 18.0f);}
	else 
	{labfont = state.sanSerifFont.deriveFont(11.0f);
	 titlefont = state.sanSerifFont.deriveFont(Font.BOLD, 16.0f);}
	setFont(labfont); setBackground(bgcolor);
	titlelabel = new Label("   Output",Label.LEFT);
	add(titlelabel);
	titlelabel.setBounds(5,5,95,20);
	titlelabel.setFont(titlefont);
	// The button is added before its cyan and black frame panels, so it paints over them.
	bnext=new Button("Next Page"); bnext.setBackground(Color.white);
	add(bnext); bnext.setBounds(154,5,102,22); bnext.addActionListener(this);
	Panel pNextCyan=new Panel(); pNextCyan.setBackground(Color.cyan); pNextCyan.setBounds(153,4,104,24);
	Panel pNextBlack=new Panel(); pNextBlack.setBackground(Color.black); pNextBlack.setBounds(152,3,106,26);
	add(pNextCyan); add(pNextBlack);
	// Both canvases get the same rectangle, so visibility alone decides which page shows.
	rwocA= new NewOutputCanvasA(state);
	add(rwocA);
	rwocA.setBounds(5,30,285,252);
	rwocB= new NewOutputCanvasB(state);
	add(rwocB);
	rwocB.setBounds(5,30,285,252);
	// Page A is visible first; actionPerformed depends on exactly one canvas being visible.
	rwocA.setVisible(true); rwocB.setVisible(false);
  }

  /**
   * Each press of bnext hides the visible output page and shows the other one.
   */
  public  void  actionPerformed( ActionEvent  evt )  {
  if (evt.getSource()==bnext) {
	boolean showB=rwocA.isVisible();
	rwocA.setVisible(!showB); rwocB.setVisible(showB);
	}
  }

  /**
   * Paints only the two-pixel raised bevel, darker at the bottom and right and brighter at the top
   * and left.
   */
  public  void  paint( Graphics  g )  {
  g.setColor(bgcolor.darker());
  g.fillRect(0,getSize().height-2,getSize().width,2);
  g.fillRect(getSize().width-2,0,2,getSize().height);
  g.setColor(bgcolor.brighter());
  g.fillRect(0,0,2,getSize().height-1);
  g.fillRect(0,0,getSize().width-2,2);
  } 

}
