import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Robot;
import java.awt.event.ActionEvent;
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
        settle();
    }

    @After
    public void close() throws Exception {
        settle();
        EventQueue.invokeAndWait(app::dispose);
        assertEquals("exceptions while painting", List.of(), errors);
    }

    private static void settle() throws Exception {
        new Robot().waitForIdle();
    }

    private static void press(Button b) throws Exception {
        EventQueue.invokeAndWait(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
    }

    @Test
    public void startShowsTheInstructionsAndTheDefaultLine() {
        assertTrue(app.instructions.isShowing());
        assertTrue(app.titlepanel.isShowing() && app.rwc.isShowing() && app.rwcc.isShowing() && app.rwconp.isShowing());
        assertFalse(app.rwccb.isVisible());
        assertEquals(0.6, state.w, 0);
        assertEquals(0.635, state.a, 0);
        assertEquals(0.005, state.b, 0);
        assertEquals(1e9, state.frequency, 0);
        assertEquals(9.8, state.epsilon_r, 0);
        assertEquals(50.055866, state.Z0_0, 1e-6);
        assertArrayEquals(state.F_array, app.rwcc.y, 0);
    }

    @Test
    public void nextPageSwitchesTheOutputPages() throws Exception {
        press(app.instructions.bupdate);
        NewGuideOutputPanel out = app.outputpanel;
        press(out.bnext);
        assertTrue(out.rwocB.isShowing());
        assertFalse(out.rwocA.isVisible());
        settle();
        press(out.bnext);
        assertTrue(out.rwocA.isShowing());
        assertFalse(out.rwocB.isVisible());
    }
}
