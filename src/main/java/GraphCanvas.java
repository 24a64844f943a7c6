/*
 * Draws one curve of y against x on an AWT canvas, with axes, end-value labels, a title, an
 * optional red zero line and an optional marker at a reference x. Callers pass data through plot
 * and fix or release the value ranges with the setYRange family and setAuto. These calls only
 * store state; drawing happens later, when AWT calls paint. Each paint redraws everything into an
 * off-screen image through drawGraph. There, plotPoints runs ignition to settle the ranges,
 * convert every sample to pixel coordinates and rebuild the axis labels before the polyline is
 * drawn.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class GraphCanvas extends Canvas {
    protected static final Color bgcolor = new Color(0xd8, 0xd8, 0xbf);
    /**
     * Off-screen image and its Graphics, created on the first paint at the canvas size at that
     * moment and reused for every later paint.
     */
    protected Image im;
    protected Graphics buf;
    /**
     * Pixel margins around the plot area: x maps between LeftMargin and width minus RightMargin,
     * and y between TopSep and height minus BottomSep.
     */
    protected final int LeftMargin = 40;
    protected final int TopSep = 40;
    protected final int BottomSep = 40;
    protected final int RightMargin = 40;
    /**
     * Y pixel of the x axis, refreshed by drawAxis on every draw.
     */
    protected int VPos = 0;
    protected String XLabel;
    protected String YLabel;
    protected String ZLabel;
    protected String TITLE;
    /**
     * Axis end labels rebuilt by ignition: X1 and X2 hold the first and last x, the _mil pair hold
     * the same values divided by NewGuide_State.mil_factor, and Y1 and Y2 hold the bottom and top
     * of the y range; X3 and Y3 are tick marks.
     */
    protected String X1;
    protected String X2;
    protected String X3;
    protected String X1_mil;
    protected String X2_mil;
    protected String Y1;
    protected String Y2;
    protected String Y3;
    /**
     * Sample count; plot keeps x, y, xx and yy at this length.
     */
    protected int NumPoints;
    protected double x[];
    protected double y[];
    protected double ymin;
    protected double ymax;
    protected double xmin;
    protected double xmax;
    protected double stripwidth;
    /**
     * Pixel coordinates of each sample, recomputed from x and y on every draw.
     */
    protected int xx[];
    protected int yy[];
    /**
     * X value at which plotRefPoint places its marker.
     */
    protected double xRef;
    protected boolean Should_Plot_Zero_Line;
    protected boolean Should_Plot_Ref_Point;
    protected boolean MilsLabel;
    protected boolean IsEpsilon;
    /**
     * While a flag is false, ignition derives that bound from the data on every draw; while it is
     * true, the stored bound is kept.
     */
    protected boolean IsYRangeMinSet;
    protected boolean IsYRangeMaxSet;
    protected boolean IsXRangeMinSet;
    protected boolean IsXRangeMaxSet;
    /**
     * Never assigned in this class; drawTitle, drawAxis and plotZeroLine switch the Graphics to
     * them.
     */
    static public Font font1;
    static public Font font2;

    /**
     * Starts with 1001 samples at x = 0, 1, ..., 1000 with all y zero, automatic ranges, and both
     * optional overlays off.
     */
    public GraphCanvas() {
        setBackground(bgcolor);
        XLabel = "x-axis";
        YLabel = "y-axis";
        TITLE = "Unknown Title";
        Y1 = " ";
        Y2 = " ";
        Y3 = " ";
        X1 = " ";
        X2 = " ";
        X1_mil = " ";
        X2_mil = " ";
        X3 = " ";
        NumPoints = 1001;
        x = new double[NumPoints];
        y = new double[NumPoints];
        xx = new int[NumPoints];
        yy = new int[NumPoints];
        for (int i = 0; i < NumPoints; i++) {
            x[i] = i;
            y[i] = 0.0;
        }
        IsYRangeMinSet = false;
        IsYRangeMaxSet = false;
        IsXRangeMinSet = false;
        IsXRangeMaxSet = false;
        xRef = 0.0;
        stripwidth = 0.6;
        Should_Plot_Zero_Line = false;
        Should_Plot_Ref_Point = false;
        MilsLabel = false;
        IsEpsilon = false;
    }

    /**
     * The buffer is created lazily because createImage needs a displayable canvas with a size. On
     * that first call drawGraph runs twice, so the second pass already sees the ranges that
     * ignition computed in the first.
     */
    public void paint(Graphics g) {
        if (im == null) {
            im = createImage(getSize().width, getSize().height);
            buf = im.getGraphics();
            drawGraph(buf);
        }
        drawGraph(buf);
        g.drawImage(im, 0, 0, null);
    }

    /**
     * Overridden so AWT does not clear the canvas before painting; the full image is copied over
     * it anyway.
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Order matters: background, axes and zero line come first, the curve is drawn over them, and
     * the reference marker comes last so it sits on top. plotZeroLine reads the ymin and ymax left
     * by the previous ignition call, because plotPoints refreshes them only afterwards.
     */
    public void drawGraph(Graphics g) {
        g.clearRect(0, 0, getSize().width, getSize().height);
        drawAxis(g);
        if (Should_Plot_Zero_Line) plotZeroLine(g);
        g.setColor(Color.black);
        g.draw3DRect(0, 0, getSize().width - 1, getSize().height - 1, false);
        drawTitle(g);
        drawTitle(g);
        plotPoints(g);
        if (Should_Plot_Ref_Point) plotRefPoint(g);
    }

    /**
     * Unset bounds come from the data: y from MaestroA.getMin and getMax, x from the first and
     * last sample, so x is treated as ascending. When either bound of an axis is fixed, that data
     * array is handed to MaestroA.confiner with the bounds before mapping.
     */
    protected void ignition() {
        int h = getSize().height;
        int w = getSize().width;
        if (!IsYRangeMinSet) ymin = MaestroA.getMin(y);
        if (!IsYRangeMaxSet) ymax = MaestroA.getMax(y);
        if (!IsXRangeMaxSet) xmax = x[x.length - 1];
        if (!IsXRangeMinSet) xmin = x[0];
        if (IsYRangeMinSet || IsYRangeMaxSet) MaestroA.confiner(y, ymax, ymin);
        if (IsXRangeMinSet || IsXRangeMaxSet) MaestroA.confiner(x, xmax, xmin);
        // A flat curve would give a zero-height range, so for example ymin = ymax = 50 gives ymax
        // = 101, and 0 gives 1. After this step the bottom is never below zero: a negative ymin is
        // raised to 0.
        if (ymin == ymax) ymax = 2.0 * ymin + 1.0;
        if (ymin < 0.0) ymin = 0.0;
        for (int i = 0; i < xx.length; i++) {
            // The pixel end paired with the maximum is passed first: xmax maps to the right edge
            // and ymax to TopSep, so larger y is drawn higher.
            xx[i] = (int)MaestroA.mapper(x[i], w - RightMargin, LeftMargin, xmax, xmin);
            yy[i] = (int)MaestroA.mapper(y[i], TopSep, h - BottomSep, ymax, ymin);
        }
        X1 = "" + MaestroA.rounder(x[0], 3);
        X2 = "" + MaestroA.rounder(x[x.length - 1], 3);
        // If x is in millimetres, dividing by mil_factor (0.0254) gives mils, so 0.254 becomes 10.
        X1_mil = "" + MaestroA.rounder(x[0] / NewGuide_State.mil_factor, 3);
        X2_mil = "" + MaestroA.rounder(x[x.length - 1] / NewGuide_State.mil_factor, 3);
        X3 = "|";
        Y1 = "" + MaestroA.rounder(ymin, 3);
        // Values of 1e230 and above leave the top label blank.
        if (ymax < 1.0e+230) Y2 = "" + MaestroA.rounder(ymax, 3);
        else Y2 = "";
        Y3 = "_";
    }

    /**
     * Returns when ymin and ymax share a strict sign. Since ignition never leaves ymin negative,
     * the line appears only when ymin is exactly 0.
     */
    protected void plotZeroLine(Graphics g) {
        if ((ymin * ymax) > 0.0) return;
        FontMetrics fm = g.getFontMetrics();
        g.setFont(font1);
        int yy = (int)MaestroA.mapper(0.0, TopSep, getSize().height - BottomSep, ymax, ymin);
        g.setColor(Color.red);
        g.drawLine(LeftMargin, yy, getSize().width - RightMargin, yy);
        // The "0" sits just left of the axis, lowered by a third of the line height to centre it
        // on the line.
        g.drawString("0", LeftMargin - fm.stringWidth("0"), yy + fm.getHeight() / 3);
    }

    /**
     * Takes effect on the next paint; the caller must trigger a repaint.
     */
    public synchronized void plotZeroLine(boolean b) {
        Should_Plot_Zero_Line = b;
    }

    /**
     * The sample that sets the marker height is found by proportion, which assumes evenly spaced
     * x. With 1001 points from 0 to 1000 and xRef = 250, i = 1001 * 250 / 1000 = 250.25, truncated
     * to 250. An index outside the array is clamped to the first or last sample.
     */
    protected void plotRefPoint(Graphics g) {
        int py = 0;
        int px = 0;
        int i = (int)(NumPoints * (xRef - x[0]) / (x[x.length - 1] - x[0]));
        if (i < 0) i = 0;
        if (i >= NumPoints) i = NumPoints - 1;
        px = (int)MaestroA.mapper(xRef, getSize().width - RightMargin, LeftMargin, xmax, xmin);
        // A sample at or below zero puts the marker on the x axis rather than mapping its value.
        if (y[i] > 0.0) py = (int)MaestroA.mapper(y[i], TopSep, getSize().height - BottomSep, ymax, ymin);
        else py = getSize().height - BottomSep;
        g.setColor(Color.white);
        Graphics2D g2D = (Graphics2D) g;
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.drawLine(px, py, px, getSize().height - BottomSep + 5);
        g.setColor(Color.red);
        MaestroG.fillCircle(px, py, 6, g);
        g.setColor(Color.white);
        MaestroG.drawCircle(px, py, 6, g);
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    public synchronized void plotRefPoint(boolean b) {
        Should_Plot_Ref_Point = b;
    }
    
    /**
     * Runs ignition first so the pixel arrays and labels match the current data and ranges, then
     * joins all samples with a single yellow polyline.
     */
    protected void plotPoints(Graphics g) {
        ignition();
        Graphics2D g2D = (Graphics2D) g;
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.yellow);
        g.drawPolyline(xx, yy, xx.length);
    }

    /**
     * Places the x label centred below the axis, the y-axis symbol (Z0, or the effective relative
     * permittivity in epsilon mode) at mid height on the left, the title centred at the top, and
     * the end values in yellow.
     */
    protected void drawTitle(Graphics g) {
        Graphics2D g2D = (Graphics2D) g;
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        FontMetrics fm = g.getFontMetrics();
        g.setFont(font1);
        g.setColor(Color.white);
        g.drawString(XLabel, (getSize().width - fm.stringWidth(XLabel)) / 2, getSize().height - BottomSep + 3 * fm.getHeight() / 2 - 3);
        if (IsEpsilon) {
            MaestroG.subscripterSymFirst2("\u03b5", "r,eff", "", g, 13, 8, getSize().height / 2 - 10);
            g.setFont(font1);
        } else {
            MaestroG.subscripter("Z", "0", "", g, 12, 15, getSize().height / 2 - 10);
            g.setFont(font1);
        }
        g.setColor(Color.white);
        g.drawString(TITLE, (getSize().width - fm.stringWidth(TITLE)) / 2, 20);
        g.setColor(Color.yellow);
        g.drawString(X1, LeftMargin - 6, getSize().height - BottomSep + 3 * fm.getHeight() / 2);
        g.drawString(X2, getSize().width - RightMargin - fm.stringWidth(X2) + 15, getSize().height - BottomSep + 3 * fm.getHeight() / 2);
        if (MilsLabel) {
            g.setColor(Color.green);
            g.setColor(Color.yellow);
        }
        // With a zero strip width outside epsilon mode, the top of the y axis gets an infinity
        // symbol and an upward arrow instead of the number in Y2.
        if (stripwidth == 0.0 && !IsEpsilon) {
            MaestroG.subscripterInfinityThree("", "", "", "", "", g, 12, 13, TopSep + 4);
            g.setFont(font1);
            g.drawLine(LeftMargin - 18, TopSep - 6, LeftMargin - 18, TopSep - 16);
            MaestroG.drawArrow(LeftMargin - 18, TopSep - 16, 5, g);
        } else g.drawString(Y2, Math.max(4, LeftMargin - fm.stringWidth(Y2)) - 7, TopSep + 4);
        g.drawString(X3, getSize().width - RightMargin, getSize().height - BottomSep + 5);
        g.drawString(Y1, Math.max(4, LeftMargin - fm.stringWidth(Y1)) - 7, getSize().height - BottomSep + 5);
        g.drawString(Y3, LeftMargin - 6, TopSep - 1);
        g.setColor(Color.black);
    }
    
    /**
     * The y axis runs from y = 20 down to 5 pixels below the baseline, and the x axis from x = 35
     * to 10 pixels past the right margin, each with an arrowhead. Outside epsilon mode, the ohm
     * unit is written beside the y axis in font2.
     */
    protected void drawAxis(Graphics g) {
        Graphics2D g2D = (Graphics2D) g;
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        VPos = getSize().height - BottomSep;
        g.setColor(Color.white);
        g.drawLine(LeftMargin, 20, LeftMargin, getSize().height - BottomSep + 5);
        MaestroG.drawArrow(LeftMargin, 20, 5, g);
        g.drawLine(35, VPos, getSize().width - RightMargin + 10, VPos);
        MaestroG.drawArrow(getSize().width - RightMargin + 10, VPos, 7, g);
        g.setColor(Color.green);
        if (MilsLabel) {
        }
        g.setColor(Color.white);
        if (!IsEpsilon) {
            g.setFont(font2);
            g.drawString("[ \u03A9 ]", 10, 120);
            g.setFont(font1);
        }
    }

    /**
     * The label setters only store text; it appears on the next paint.
     */
    public final synchronized void setXLabel(String label) {
        XLabel = label;
    }

    public final synchronized void setYLabel(String label) {
        YLabel = label;
    }

    public final synchronized void setTitle(String title) {
        TITLE = title;
    }

    public final synchronized void setLabels(String title, String yLabel, String xLabel, String zLabel) {
        TITLE = title;
        YLabel = yLabel;
        XLabel = xLabel;
        ZLabel = zLabel;
    }

    /**
     * The parameters shadow the pixel-array fields, so this.xx and this.yy are the pixel arrays.
     * Samples are copied element by element, all four arrays are reallocated only when the length
     * changes, and yy must be at least as long as xx.
     */
    public void plot(double[] xx, double[] yy) // Just set up the graph
    {
        if (NumPoints != xx.length) {
            NumPoints = xx.length;
            x = new double[NumPoints];
            y = new double[NumPoints];
            this.xx = new int[NumPoints];
            this.yy = new int[NumPoints];
        }
        for (int k = 0; k < NumPoints; k++) {
            x[k] = xx[k];
            y[k] = yy[k];
        }
        repaint();
    }

    /**
     * The maximum is the first argument. Both bounds stay fixed until setAuto.
     */
    public void setYRange(double ymax, double ymin) {
        IsYRangeMaxSet = true;
        IsYRangeMinSet = true;
        this.ymax = ymax;
        this.ymin = ymin;
    }

    public void setYRangeMin(double ymin) {
        IsYRangeMinSet = true;
        this.ymin = ymin;
    }

    /**
     * A width of 0 switches the top y label to the infinity symbol in drawTitle.
     */
    public void setStripWidth(double stripwidth) {
        this.stripwidth = stripwidth;
    }

    public void setYRangeMax(double ymax) {
        IsYRangeMaxSet = true;
        this.ymax = ymax;
    }

    public void setLabelAxis(boolean b) {
        MilsLabel = b;
    }

    /**
     * Epsilon mode swaps the y-axis symbol to the effective permittivity and drops the ohm unit
     * and the infinity label.
     */
    public void setIsEpsilon(boolean b) {
        IsEpsilon = b;
    }

    /**
     * All four bounds go back to data-derived values on the next draw.
     */
    public void setAuto() {
        IsYRangeMaxSet = false;
        IsYRangeMinSet = false;
        IsXRangeMaxSet = false;
        IsXRangeMinSet = false;
    }

    /**
     * Shows only once plotRefPoint(true) has been set and the canvas repaints.
     */
    public synchronized void setRefPoint(double x) {
        xRef = x;
    }
}
