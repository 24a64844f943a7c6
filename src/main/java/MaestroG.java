import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Static drawing helpers shared by the panels and canvases. serifFont and sanSerifFont must be set
 * before anything is drawn.
 */
public class MaestroG
{
	/**
	 * Neither font has a default, and every text helper derives from them, so drawing text before
	 * they are set throws.
	 */
	public static Font serifFont, sanSerifFont;
	public static boolean useBiggerFont = false;

	/**
	 * A small filled arrow head with its tip at (x, y): dir 5 points up, 6 down, 7 right, 8 left.
	 */
	public static void drawArrow(int x, int y, int dir, Graphics g)
	{
		// s is the head length and h its half-width, so the base sits s pixels back from the tip.
		int s = 6, h = 3;
		if (dir == 5) g.fillPolygon(new int[] {x, x - h, x + h}, new int[] {y, y + s, y + s}, 3);
		else if (dir == 6) g.fillPolygon(new int[] {x, x - h, x + h}, new int[] {y, y - s, y - s}, 3);
		else if (dir == 7) g.fillPolygon(new int[] {x, x - s, x - s}, new int[] {y, y - h, y + h}, 3);
		else if (dir == 8) g.fillPolygon(new int[] {x, x + s, x + s}, new int[] {y, y - h, y + h}, 3);
	}

	public static void fillCircle(int x, int y, int d, Graphics g)
	{
		// d is a diameter; the oval's box starts d / 2 left of and above the centre.
		g.fillOval(x - d / 2, y - d / 2, d, d);
	}

	public static void drawCircle(int x, int y, int d, Graphics g)
	{
		g.drawOval(x - d / 2, y - d / 2, d, d);
	}

	public static void subscripter(String base, String sub, String rest, Graphics g, int size, int x, int y)
	{
		// A positive shift lowers the middle piece, since screen y grows downward; subscripts drop
		// by a third of the size.
		script(g, size, x, y, size / 3, sanSerifFont, base, sub, rest);
	}

	public static void superscripter(String base, String sup, String rest, Graphics g, int size, int x, int y)
	{
		// The negative shift raises the exponent by half the size.
		script(g, size, x, y, -size / 2, sanSerifFont, base, sup, rest);
	}

	/**
	 * As subscripter, with the first piece in the serif font (Greek letters).
	 */
	public static void subscripterSymFirst2(String sym, String sub, String rest, Graphics g, int size, int x, int y)
	{
		script(g, size, x, y, size / 3, serifFont, sym, sub, rest);
	}

	/**
	 * a with b lowered, then c, the infinity sign, d lowered and e.
	 */
	public static void subscripterInfinityThree(String a, String b, String c, String d, String e, Graphics g, int size, int x, int y)
	{
		x = script(g, size, x, y, size / 3, sanSerifFont, a, b, c);
		// The infinity sign continues from the end of c, at full size in the serif font.
		x = piece("\u221e", serifFont.deriveFont((float) fullSize(size)), x, y, g);
		// An empty base makes d start lowered right after the sign.
		script(g, size, x, y, size / 3, sanSerifFont, "", d, e);
	}

	/**
	 * a with b lowered, then c, then sym in the serif font.
	 */
	public static void subscripterSanSym2(String a, String b, String c, String sym, Graphics g, int size, int x, int y)
	{
		x = script(g, size, x, y, size / 3, sanSerifFont, a, b, c);
		piece(sym, serifFont.deriveFont((float) fullSize(size)), x, y, g);
	}

	/**
	 * Adds comp to c, whose layout must be a GridBagLayout, at the given cell.
	 */
	public static void addComponent(Container c, Component comp, int gridx, int gridy, int gridwidth, int gridheight, int fill, int anchor)
	{
		// Any other layout fails this cast with a ClassCastException.
		GridBagLayout gb = (GridBagLayout) c.getLayout();
		// Zero weights and insets: the cell gets no extra space and no margin.
		gb.setConstraints(comp, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, 0.0, 0.0, anchor, fill, new Insets(0, 0, 0, 0), 0, 0));
		c.add(comp);
	}

	private static int fullSize(int size)
	{
		return useBiggerFont ? size + 2 : size;
	}

	/**
	 * Draws first in its font, then mid smaller and shifted down by shift, then rest at full size,
	 * each where the one before ends; returns the x after rest.
	 */
	private static int script(Graphics g, int size, int x, int y, int shift, Font first, String a, String mid, String rest)
	{
		float full = fullSize(size);
		x = piece(a, first.deriveFont(full), x, y, g);
		// The middle piece is always sans-serif at three quarters size: 12 gives 9 points, or 10.5
		// with useBiggerFont.
		x = piece(mid, sanSerifFont.deriveFont(full * 0.75f), x, y + shift, g);
		return piece(rest, sanSerifFont.deriveFont(full), x, y, g);
	}

	private static int piece(String s, Font f, int x, int y, Graphics g)
	{
		// The font stays set on g after this returns.
		g.setFont(f);
		g.drawString(s, x, y);
		// The width is measured in the font just set, so the next piece starts flush.
		return x + g.getFontMetrics().stringWidth(s);
	}
}
