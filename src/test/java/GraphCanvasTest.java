/*
 * Checks GraphCanvas on a 300 by 200 canvas: the y range and axis labels that ignition derives
 * from the plotted data, the pixel rows and columns that points map to, and that the red reference
 * point is painted only while plotRefPoint(true) is in force.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * The axis numbers and y range rules of GraphCanvas, with the ranges left to the data.
 */
public class GraphCanvasTest {
    @Test
    public void flatCurveAndRangeBelowZero() {
        GraphCanvas c = new GraphCanvas();
        c.setSize(300, 200);
        double[] x = {0, 1e10, 2e10};
        c.plot(x, new double[] {3, 3, 3});
        c.ignition();
        // A flat curve at 3 is expected to get a nonzero range of 3 to 7 rather than an empty one.
        assertEquals(7.0, c.ymax, 0);
        assertEquals("3.0", c.Y1);
        assertEquals("7.0", c.Y2);
        assertEquals("0.0", c.X1);
        // With x reaching 2e10, the label takes the exponent form that MaestroA.rounder produces.
        assertEquals("2.0E10", c.X2);
        assertEquals(160, c.yy[0]);
        c.plot(x, new double[] {-2, 1, 5});
        c.ignition();
        // When the data dips to -2, the lower bound is expected to be exactly 0 rather than the
        // data minimum.
        assertEquals(0.0, c.ymin, 0);
        assertEquals("0.0", c.Y1);
        assertEquals(40, c.yy[2]);
        assertEquals(260, c.xx[2]);
    }

    @Test
    public void referencePointIsDrawnOnlyWhenAskedFor() {
        // MaestroG draws with these fonts, so they are set before drawGraph runs.
        MaestroG.serifFont = MaestroG.sanSerifFont = new Font("Serif", Font.PLAIN, 12);
        GraphCanvas c = new GraphCanvas();
        c.setSize(300, 200);
        c.plot(new double[] {0, 1, 2}, new double[] {1, 2, 3});
        c.setRefPoint(1);
        BufferedImage im = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        c.plotRefPoint(true);
        c.drawGraph(im.getGraphics());
        // Pixel (151, 101) is where the reference point at x = 1 is expected to be painted.
        assertEquals(Color.red.getRGB(), im.getRGB(151, 101));
        c.plotRefPoint(false);
        c.drawGraph(im.getGraphics());
        assertNotEquals(Color.red.getRGB(), im.getRGB(151, 101));
    }
}
