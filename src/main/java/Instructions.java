/*
 * Shows a fixed instruction sheet: input symbols on the left, displayed quantities on the right,
 * and a credit block at the bottom. A CLOSE button is exposed through the public bclose field. The
 * text is painted into an off-screen image, using fonts derived from the shared state's ttfFont,
 * and symbols with subscripts are drawn through MaestroG.subscripter.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;

public class Instructions extends Panel {
    private static final Color bgcolor = new Color(255, 255, 250);
    public TextField epsilon;

    private Paint paint;
    private Image im;
    private Graphics buf;

    /**
     * Public so the owner can attach its own listener; this panel adds none.
     */
    public Button bclose;
    NewGuide_State state;

    /**
     * Uses absolute positioning. The two panels behind the button are 1 and 2 pixels larger on
     * each side, giving a grey frame inside a black one. AWT draws earlier-added children on top,
     * so adding the button first keeps it above them.
     */
    public Instructions(NewGuide_State state) {
        this.state = state;
        setLayout(null);
        setBackground(bgcolor);
        bclose = new Button("CLOSE");
        bclose.setBackground(new Color(240, 240, 255));
        add(bclose);
        int x = 450;
        int y = 230;
        int w = 70;
        int h = 27;
        bclose.setBounds(x, y, w, h);
        Panel pClose = new Panel();
        pClose.setBackground(Color.lightGray);
        add(pClose);
        pClose.setBounds(x - 1, y - 1, w + 2, h + 2);
        pClose = new Panel();
        pClose.setBackground(Color.black);
        add(pClose);
        pClose.setBounds(x - 2, y - 2, w + 4, h + 4);
    }

    /**
     * The image is created on the first paint, once the panel has a size, and reused afterwards.
     */
    public void paint(Graphics g) {
        if (im == null) {
            im = createImage(getSize().width, getSize().height);
            buf = im.getGraphics();
            drawCanvas(buf);
        } else drawCanvas(buf);
        g.drawImage(im, 0, 0, null);
    }

    public void update(Graphics g) {
        paint(g);
    }

    /**
     * getGraphics returns null while the panel is not displayable, so the direct wipe is skipped
     * then and only the repaint is scheduled.
     */
    public void clear() {
        Graphics g = getGraphics();
        if (g != null) {
            g.clearRect(0, 0, getSize().width, getSize().height);
            g.dispose();
        }
        repaint();
    }

    /**
     * Saves the global MaestroG.useBiggerFont and clears it so the subscripter calls use the sizes
     * given here, then restores it at the end so other drawings are unaffected. The two columns
     * start at x = 25 and 325, with rows 20 pixels apart from baseline 80.
     */
    public void drawCanvas(Graphics g) {
        Graphics2D g2D = (Graphics2D) g;
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.clearRect(0, 0, getSize().width - 1, getSize().height - 1);
        boolean flag = MaestroG.useBiggerFont;
        MaestroG.useBiggerFont = false;
        g.setColor(Color.black);
        g.setFont(state.ttfFont.deriveFont(Font.BOLD, 16F));
        g.drawString("Instructions", 20, 25);
        g.setColor(Color.red);
        g.setFont(state.ttfFont.deriveFont(Font.BOLD, 15F));
        g.drawString("Input",  25, 50);
        g.drawString("Displayed Information",  325, 50);
        g.setColor(Color.black);
        g.setFont(state.ttfFont.deriveFont(14F));
        int ay = 20;
        g.drawString("w = width of conducting strip",  25, 80);
        g.drawString("h = height of substrate",  25, 80 + ay);
        MaestroG.subscripter("\u03b5", "r", " = relative permittivity of substrate", g, 14, 25, 80 + 2 * ay);
        MaestroG.subscripter("\u03bc = \u03bc", "0", " for conductors and substrate", g, 14, 25, 80 + 3 * ay);
        MaestroG.subscripter("Z", "0", " = characteristic impedance", g, 14,  325, 80);
        MaestroG.subscripter("\u03b5", "eff", " = effective relative permittivity", g, 14,  325, 80 + ay);
        MaestroG.subscripter("u", "p", " = phase velocity", g, 14,  325, 80 + 2 * ay);
        g.setFont(state.ttfFont.deriveFont(14F));
        FontMetrics fm = g.getFontMetrics();
        g.setFont(state.ttfFont.deriveFont(12F));
        FontMetrics fm2 = g.getFontMetrics();
        // The wavelength formula is built by hand. xo is the width of everything before the
        // radicand, measured as "λ = λ/√" at 14 pt plus the subscript "0" at 12 pt, so ε_eff is
        // drawn just after the root sign. xo2, its own width, sets the length of the bar drawn 14
        // pixels above the baseline.
        int xo = fm.stringWidth("\u03bb = \u03bb/\u221a") + fm2.stringWidth("0");
        int xo2 = fm.stringWidth("\u03b5") + fm2.stringWidth("eff");
        MaestroG.subscripter("\u03bb = \u03bb", "0", "/\u221a", g, 14, 325, 80 + 3 * ay);
        MaestroG.subscripter("\u03b5", "eff", "", g, 14, 325 + xo + 2, 80 + 3 * ay);
        g.drawLine(325 + xo, 80 + 3 * ay - 14, 325 + xo + xo2, 80 + 3 * ay - 14);
        g.drawString("Line Parameters C\u00b4, L\u00b4, R\u00b4 G\u00b4",  325, 80 + 4 * ay);
        g.drawString("\u03b2 = phase constant",  325, 80 + 5 * ay);
        drawCopyRight(g);
        MaestroG.useBiggerFont = flag;
    }
    
    public void drawCopyRight(Graphics g) {
        int la = 20;
        int y0 = getSize().height - 70;
        int x0 = 0;
        g.setColor(Color.black);
        g.setColor(Color.black);
        g.setFont(state.ttfFont.deriveFont(14F));
        FontMetrics fm = g.getFontMetrics();
        g.drawString("Applet Design: Alex Morgan", x0 + 15, y0 + la);
        MaestroG.superscripter("Interactive Java", "TM", " platform:  www.wavelab.example", g, 14, x0 + 15, y0 + 2 * la);
        int l = fm.stringWidth("Interactive JavaTM platform:  www.wavelab.example");
        l += 10;
        g.setFont(state.ttfFont.deriveFont(14F));
        g.drawString("All Rights Reserved", x0 + 15, y0 + 3 * la);
        g.drawLine(x0, y0, x0 + l + 25, y0);
        g.drawLine(x0 + l + 25, y0, x0 + l + 25, y0 + 4 * la);
    }
}
