/*
 * Opens the full window that Microstrip builds and drives it from the test thread through its own
 * buttons, sliders, text fields and selector. Each event is delivered on the AWT event thread
 * inside invokeAndWait, so the handler has finished before the assertions read the shared
 * NewGuide_State and the canvases. The tests cover the startup values, the swapping of pages, how
 * the update button and the range panels read and clamp input, the four plots offered by the
 * selector, and closing the window. Any uncaught exception, from painting or elsewhere, fails the
 * test in close.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Choice;
import java.awt.EventQueue;
import java.awt.Robot;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The program's jobs, in the window that Microstrip.main builds, driven by AWT events sent to its
 * own buttons, sliders, fields and selector. Needs an X display.
 */
public class MicrostripTest {
    /**
     * Collects exceptions from every thread, the event thread included; close asserts that the
     * list is still empty.
     */
    private final List<Throwable> errors = new ArrayList<>();
    private Microstrip app;
    private NewGuideInputPanel in;
    private NewGuide_State state;

    @Before
    public void open() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> errors.add(e));
        app = new Microstrip();
        app.setSize(626 + 20, 565 + 41);
        app.setVisible(true);
        in = app.inputpanel;
        state = app.state;
        // Lets the first layout and painting finish before any test reads visibility or values.
        settle();
    }

    @After
    public void close() throws Exception {
        settle();
        // Disposal runs on the event thread; the settle above it lets pending repaints raise their
        // exceptions first.
        EventQueue.invokeAndWait(app::dispose);
        assertEquals("exceptions while painting", List.of(), errors);
    }

    private static void settle() throws Exception {
        // Robot.waitForIdle blocks until the event queue has drained, so it must be called from
        // the test thread and not from the event thread.
        new Robot().waitForIdle();
    }

    private static void press(Button b) throws Exception {
        // dispatchEvent hands the event straight to the button's listeners, so the handler runs to
        // completion before invokeAndWait returns.
        EventQueue.invokeAndWait(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
    }

    private static void slide(Scrollbar s, int v) throws Exception {
        EventQueue.invokeAndWait(() -> {
            // The value is set before the event is sent, because listeners may read it from the
            // scrollbar instead of from the event.
            s.setValue(v);
            s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, v));
        });
    }

    private static void pick(Choice c, String item) throws Exception {
        EventQueue.invokeAndWait(() -> {
            // The item is selected first, so the handler's read of the current selection matches
            // the event.
            c.select(item);
            c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
        });
    }

    /**
     * The arguments follow the order width, height, frequency, permittivity, which is not the
     * numbering of the fields they fill.
     */
    private void type(String w, String h, String f, String eps) throws Exception {
        EventQueue.invokeAndWait(() -> {
            in.text6.setText(w);
            in.text1.setText(h);
            in.text4.setText(f);
            in.text3.setText(eps);
        });
        press(in.bupdate);
    }

    @Test
    public void startShowsTheInstructionsAndTheDefaultLine() {
        // At startup the instructions page is showing, together with the title, the frequency plot
        // and the plot selector, while the width plot stays hidden.
        assertTrue(app.instructions.isShowing());
        assertTrue(app.titlepanel.isShowing() && app.rwc.isShowing() && app.rwcc.isShowing() && app.rwconp.isShowing());
        assertFalse(app.rwccb.isVisible());
        assertEquals(0.6, state.w, 0);
        assertEquals(0.635, state.a, 0);
        assertEquals(0.005, state.b, 0);
        assertEquals(1e9, state.frequency, 0);
        assertEquals(9.8, state.epsilon_r, 0);
        assertEquals(50.055866, state.Z0_0, 1e-6);
        // The frequency plot shows the frequency sweep of the default line.
        assertArrayEquals(state.F_array, app.rwcc.y, 0);
    }

    @Test
    public void closeAndInstructionsButtonsSwapThePages() throws Exception {
        press(app.instructions.bclose);
        assertFalse(app.instructions.isVisible());
        assertTrue(in.isVisible() && app.outputpanel.isVisible());
        press(in.binstr);
        assertTrue(app.instructions.isVisible());
        assertFalse(in.isVisible() || app.outputpanel.isVisible());
    }

    @Test
    public void updateReadsClampsAndRecomputes() throws Exception {
        press(app.instructions.bclose);
        // A 1.2 mm strip on a 0.8 mm substrate at 2 GHz with permittivity 4.4 is expected to give
        // about 57.38 ohms and to move all three sliders.
        type("1.2", "0.8", "2E9", "4.4");
        assertEquals(57.375414, state.Z0_0, 1e-6);
        assertEquals(2400, in.slider3.getValue());
        assertEquals(4000, in.slider1.getValue());
        assertEquals(1000, in.slider2.getValue());
        assertArrayEquals(state.F_array, app.rwcc.y, 0);
        assertArrayEquals(state.G_array, app.rwccb.y, 0);

        // A 3 mm height exceeds the allowed range, so it is clamped to 2.0; the field shows "2"
        // and the slider sits at its top.
        type("1.2", "3", "2E9", "4.4");
        assertEquals(2.0, state.a, 0);
        assertEquals("2", in.text1.getText());
        assertEquals(in.ScrollMax, in.slider1.getValue());
    }

    @Test
    public void unparsablePermittivityBecomesOne() throws Exception {
        // An unparsable permittivity falls back to 1, and with that the effective permittivity is
        // also 1.
        type("0.6", "0.635", "1E9", "x");
        assertEquals(1.0, state.epsilon_r, 0);
        assertEquals(1.0, state.epsilon_eff, 1e-12);
    }

    @Test
    public void zeroStripWidthLeavesTheImpedanceTopUnnumbered() throws Exception {
        // With zero strip width the top of the impedance axis is expected to be 1e230 and left
        // without a number.
        type("0", "0.635", "1E9", "9.8");
        assertEquals(1.0e230, app.rwcc.ymax, 0);
        assertEquals("", app.rwcc.Y2);
        assertEquals(0.0, app.rwcc.stripwidth, 0);
    }

    @Test
    public void widthSliderSetsTheWidthAndRefreshes() throws Exception {
        // Half of the slider travel gives 2.5 mm, and the ratio is recomputed as width over
        // height: 2.5 / 0.635.
        slide(in.slider3, in.ScrollMax / 2);
        assertEquals(2.5, state.w, 0);
        assertEquals("2.5", in.text6.getText());
        assertEquals(2.5 / 0.635, state.ratio, 1e-12);
        // The width plot's reference marker follows the new width.
        assertEquals(2.5, app.rwccb.xRef, 0);
        assertArrayEquals(state.G_array, app.rwccb.y, 0);
    }

    @Test
    public void widthRangePanelClampsRescalesAndResets() throws Exception {
        slide(in.slider3, in.ScrollMax / 2);
        press(in.b3);
        assertTrue(app.w_panel.isVisible());
        assertFalse(in.isVisible());
        EventQueue.invokeAndWait(() -> {
            // text1 holds the new maximum and text2 the minimum; the current width of 2.5 is above
            // the new maximum of 2, so it is clamped to 2.0.
            app.w_panel.text1.setText("2");
            app.w_panel.text2.setText("1");
        });
        press(app.w_panel.b1);
        assertEquals(2.0, state.w, 0);
        assertEquals("2.0", in.text6.getText());
        assertEquals(in.ScrollMax, in.slider3.getValue());
        assertEquals(1.0, app.rwccb.x[0], 0);
        // The width sweep is expected to be rescaled from 1.0 at index 0 to 2.0 at index 10000.
        assertEquals(2.0, app.rwccb.x[10000], 1e-12);
        assertTrue(in.isVisible());
        assertFalse(app.w_panel.isVisible());

        press(in.b3);
        // An empty minimum makes the panel fall back to the range 0 to 1 and rewrite both fields.
        EventQueue.invokeAndWait(() -> app.w_panel.text2.setText(""));
        press(app.w_panel.b1);
        assertEquals(0.0, app.w_panel.getMinimum(), 0);
        assertEquals(1.0, app.w_panel.getMaximum(), 0);
        assertEquals("1.0", app.w_panel.text1.getText());
        assertEquals("0.0", app.w_panel.text2.getText());
    }

    @Test
    public void rangeMaximumBelowMinimumBecomesTwiceMinimumPlusOne() throws Exception {
        press(in.b2);
        EventQueue.invokeAndWait(() -> {
            // The maximum of 3e9 lies below the minimum of 5e9, so the maximum becomes 2 * 5e9 +
            // 1, the frequency is raised to the minimum and the slider goes to 0.
            app.frequency_panel.text1.setText("3e9");
            app.frequency_panel.text2.setText("5e9");
        });
        press(app.frequency_panel.b1);
        assertEquals(2 * 5e9 + 1, state.frequency_maximum, 0);
        assertEquals(5e9, state.frequency, 0);
        assertEquals(0, in.slider2.getValue());
        // The maximum field keeps the text as typed and is not rewritten with the corrected value.
        assertEquals("3e9", app.frequency_panel.text1.getText());
    }

    @Test
    public void selectorShowsEachPlot() throws Exception {
        // Even indexes select frequency plots on rwcc and odd indexes select width plots on rwccb;
        // the first two show impedance and the last two permittivity.
        String[] items = {" Impedance vs. Frequency", " Impedance vs. Strip Width", " Permittivity vs. Frequency", " Permittivity vs. Strip Width"};
        for (int i = 0; i < items.length; i++) {
            pick(app.rwconp.ch2, items[i]);
            boolean width = i % 2 == 1, eps = i >= 2;
            GraphCanvas shown = width ? app.rwccb : app.rwcc;
            assertTrue(items[i], shown.isVisible());
            assertFalse(items[i], (width ? app.rwcc : app.rwccb).isVisible());
            assertTrue(in.isVisible() && !app.instructions.isVisible());
            assertEquals(!eps, state.IsImpedanceOn);
            assertEquals(eps, shown.IsEpsilon);
            assertEquals(eps ? "Effective Relative Permittivity" : "Microstrip Characteristic Impedance", shown.TITLE);
            assertEquals(width ? "w [mm]" : "Frequency [Hz]", shown.XLabel);
            // Each choice is expected to load the matching sweep from the shared state into the
            // canvas that is shown.
            assertArrayEquals(width ? state.x_geom : state.x_freq, shown.x, 0);
            assertArrayEquals(width ? state.G_array : state.F_array, shown.y, 0);
        }
    }

    @Test
    public void nextPageSwitchesTheOutputPages() throws Exception {
        press(app.instructions.bclose);
        NewGuideOutputPanel out = app.outputpanel;
        // Each press of bnext toggles between the two output pages.
        press(out.bnext);
        assertTrue(out.rwocB.isShowing());
        assertFalse(out.rwocA.isVisible());
        // The first switch is allowed to finish laying out before the second one is checked.
        settle();
        press(out.bnext);
        assertTrue(out.rwocA.isShowing());
        assertFalse(out.rwocB.isVisible());
    }

    @Test
    public void closingTheWindowEndsTheProgram() throws Exception {
        int[] status = {-1};
        // The manager permits everything except exit, where it records the status and throws, so
        // that System.exit cannot end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) { }

            @Override
            public void checkExit(int s) {
                status[0] = s;
                throw new SecurityException("exit " + s);
            }
        });
        try {
            // Sent on the test thread, so the SecurityException thrown by checkExit comes back
            // through this call.
            app.dispatchEvent(new WindowEvent(app, WindowEvent.WINDOW_CLOSING));
        } catch (SecurityException expected) {
        } finally {
            // Restored in finally so that later tests run without the manager.
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        // The window is expected to be disposed before the program exits.
        assertFalse(app.isDisplayable());
    }
}
