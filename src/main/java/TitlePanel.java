/*
 * Paints a title bar: a raised gray border around a sunken, light interior, with one title at the
 * left and a second, shadowed title centered in the space to its right. Both strings and the font
 * come from the constructors, and paint reads them each time it draws.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class TitlePanel extends Panel
{
   private static final Color bgcolor = new Color(236,236,236);

   String titulo,titulo2;
   Font titleFont;
   public boolean useSmallerFont;

   public TitlePanel()
   {
    super();
    titleFont = new Font("SansSerif",Font.BOLD,14);
    titulo="Unknown Title";
    titulo2="Unknown Title";
   }

   public TitlePanel(Font inputFont,String tit1, String tit2, boolean useSmallerFont1)
    { 
        titulo=tit1;
        titulo2=tit2;
        titleFont = inputFont;
        useSmallerFont = useSmallerFont1;
    };

    public void paint(Graphics g) {



        FontMetrics fm=g.getFontMetrics();

        g.setColor(Color.gray);

        g.fillRect(0,0,getSize().width-1,getSize().height-1);

        g.setColor(Color.black);
        g.drawLine(0,getSize().height-1,getSize().width-1,getSize().height-1);
        g.drawLine(getSize().width-1,0,getSize().width-1,getSize().height-1);

        g.setColor(Color.white);
        g.drawLine(0,0,getSize().width-1,0);
        g.drawLine(0,0,0,getSize().height-1);

//two rectangles

        g.setColor(Color.black);// indentation
        // Black top and left edges with white bottom and right edges make the inner frame look
        // sunken, the opposite of the outer edge.
        g.drawLine(5,5,getSize().width-6,5);
        g.drawLine(5,5,5,getSize().height-6);

        g.setColor(Color.white);// indentation
        g.drawLine(5,getSize().height-5,getSize().width-5,getSize().height-5);
        g.drawLine(getSize().width-5,5,getSize().width-5,getSize().height-5);



        g.setColor(bgcolor);// indentation
        g.fillRect(6,6,getSize().width-11,getSize().height-11);// interior do retangulo

 //Font antialiasing
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_ON);

        if (useSmallerFont) {
        // Shrinks the drawn font by two points, so 14 becomes 12, without changing titleFont.
        float fontsize=titleFont.getSize2D()-2;
        g.setFont(titleFont.deriveFont(fontsize));
        }
        else
        g.setFont(titleFont);
        // Metrics are fetched again because the ones taken at the start belong to the font in
        // place before setFont.
        fm=g.getFontMetrics();
        g.setColor(Color.black);
        g.drawString(titulo,14,31);

        int x1=14+fm.stringWidth(titulo);

        // Centers titulo2 between the end of titulo and the right edge: a width of 400 with titulo
        // 100 wide gives x1 = 114, and titulo2 80 wide gives x2 = 114 + (400-114-80)/2 = 217.
        int x2=x1+(getSize().width-x1-fm.stringWidth(titulo2))/2;
        // Drawing in light gray and then in dark red one pixel to the left leaves a one-pixel
        // shadow on the right.
        g.setColor(Color.lightGray);
        g.drawString(titulo2,x2,31);
        g.setColor(Color.red.darker());
        g.drawString(titulo2,x2-1,31);

//antialiasing off
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_OFF);

    }
}
