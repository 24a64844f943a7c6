import static org.junit.Assert.assertEquals;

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
        assertEquals(7.0, c.ymax, 0);
        assertEquals("3.0", c.Y1);
        assertEquals("7.0", c.Y2);
        assertEquals("0.0", c.X1);
        assertEquals("2.0E10", c.X2);
        assertEquals(160, c.yy[0]);
        c.plot(x, new double[] {-2, 1, 5});
        c.ignition();
        assertEquals(0.0, c.ymin, 0);
        assertEquals("0.0", c.Y1);
        assertEquals(40, c.yy[2]);
        assertEquals(260, c.xx[2]);
    }
}
