/*
 * Sets the strip width, substrate height and conductor thickness directly on a NewGuide_State and
 * checks what ignition and scan_coefficients leave behind: the impedance and effective
 * permittivity formulas with their narrow and wide branches, the thickness correction, the
 * warnings, the losses, dispersion, and the sweeps with their plot bounds. Expected values are
 * given to six or more digits, so small changes to the formulas show up here. JUnit builds a new
 * instance for each test, so assertions made before any call to set see the default line.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules and branches of NewGuide_State that the program's jobs rest on.
 */
public class NewGuideStateTest {
    private final NewGuide_State s = new NewGuide_State();

    /**
     * ignition runs before scan_coefficients, and the tests read fields left by both.
     */
    private void set(double w, double h, double t) {
        s.w = w;
        s.a = h;
        s.b = t;
        s.ignition();
        s.scan_coefficients();
    }

    @Test
    public void narrowAndWideStripFormulas() {
        set(0.3175, 0.635, 0);
        // A width-to-height ratio of 0.5 takes the narrow-strip formula; 1.27 / 0.635 = 2 takes
        // the wide one.
        assertEquals(6.324, s.epsilon_eff, 1e-9);
        assertEquals(66.337339, s.Z0_0, 1e-6);
        set(1.27, 0.635, 0);
        assertEquals(7.063044, s.epsilon_eff, 1e-6);
        assertEquals(33.631453, s.Z0_0, 1e-6);
    }

    @Test
    public void thicknessCorrectionAboveAndBelowOneOverTwoPi() {
        // The default ratio of 0.6 / 0.635 is about 0.945, above 1/(2π) ≈ 0.159; 0.05 / 0.635 is
        // about 0.079, below it.
        assertEquals(0.965363, s.ratio_eff, 1e-6);
        set(0.05, 0.635, 0.005);
        assertEquals(0.097017, s.ratio_eff, 1e-6);
    }

    @Test
    public void zeroStripWidth() {
        set(0, 0.635, 0.005);
        // Zero width gives an effective ratio of 0, an infinite impedance, zero conductor loss and
        // a plot minimum of 0.
        assertEquals(0.0, s.ratio_eff, 0);
        assertTrue(Double.isInfinite(s.Z0_0));
        assertEquals(0.0, s.alpha_c, 0);
        assertEquals(0.0, s.Z0_min, 0);
    }

    @Test
    public void thicknessWarnings() {
        assertFalse(s.IsWarningOn1 || s.IsWarningOn2);
        set(0.6, 0.635, 0.7);
        // A thickness of 0.7 mm, above the 0.635 mm height, turns on both warnings, while 0.3 mm
        // turns on only the second.
        assertTrue(s.IsWarningOn1 && s.IsWarningOn2);
        set(0.6, 0.635, 0.3);
        assertFalse(s.IsWarningOn1);
        assertTrue(s.IsWarningOn2);
    }

    @Test
    public void conductorLossRanges() {
        assertEquals(1.303499, s.alpha_c, 1e-6);
        set(2.0, 0.635, 0.005);
        assertEquals(0.980134, s.alpha_c, 1e-6);
        set(0.05, 0.635, 0.005);
        assertEquals(4.431984, s.alpha_c, 1e-6);
        set(0.6, 0.635, 0);
        // Zero thickness gives zero conductor loss.
        assertEquals(0.0, s.alpha_c, 0);
    }

    @Test
    public void radiationFactorAndQ() {
        assertEquals(0.391344, s.F_rad, 1e-6);
        assertEquals(18932.16, s.Q_rad, 1e-2);
        assertEquals(0.0123458, s.alpha_r, 1e-7);
    }

    @Test
    public void dispersionAndItsLimits() {
        assertEquals(50.047568, s.Z0, 1e-6);
        assertEquals(4.890364e9, s.frequency_c, 1e3);
        assertEquals(5.266e10, s.frequency_surf, 1e7);
        assertEquals(33.44, s.maximum_h, 1e-2);
        assertEquals(2.09e-6, s.skin_depth, 1e-8);
        // At the frequency frequency_t, the dispersive permittivity is expected to sit halfway by
        // this formula between epsilon_eff and the substrate value 9.8.
        s.frequency = s.frequency_t;
        s.ignition();
        assertEquals(9.8 - (9.8 - s.epsilon_eff) / (1 + s.epsilon_eff / 9.8), s.epsilon_eff_f, 1e-12);
        // At zero frequency there is no dispersion, so Z0 equals the static Z0_0.
        s.frequency = 0;
        s.ignition();
        assertEquals(s.Z0_0, s.Z0, 1e-12);
    }

    @Test
    public void sweepsAndPlotBoundsInImpedanceMode() {
        // Frequency sweep index 0 is the static value and index 500 is the current frequency.
        assertEquals(s.Z0_0, s.F_array[0], 1e-12);
        assertEquals(s.Z0, s.F_array[500], 1e-12);
        assertEquals(51.0, s.Z0_max, 0);
        assertEquals(46.0, s.Z0_min, 0);
        assertEquals(0.6, s.x_geom[1200], 1e-12);
        assertEquals(s.Z0, s.G_array[1200], 1e-9);
        // The first point of the width sweep is expected to be a copy of the second.
        assertEquals(s.G_array[1], s.G_array[0], 0);
        assertEquals((int) s.G_array[1] + 1, s.Z0g_max, 0);
        assertEquals((int) s.G_array[10000] - 1, s.Z0g_min, 0);
    }

    @Test
    public void sweepsAndPlotBoundsInPermittivityMode() {
        s.IsImpedanceOn = false;
        set(0.6, 0.635, 0.005);
        assertEquals(s.epsilon_eff_f, s.F_array[500], 1e-12);
        assertEquals(6.0, s.Z0_min, 0);
        assertEquals((int) s.epsilon_eff_fmax + 1, s.Z0_max, 0);
        assertEquals(1.0, s.Z0g_min, 0);
        assertEquals((int) s.G_array[10000] + 1, s.Z0g_max, 0);
    }

    @Test
    public void unsafeLeadingPointsOfTheWidthSweep() {
        // With so small a maximum width, points 0 to 136 of the width sweep are flagged unsafe;
        // point 0 then copies the last value in impedance mode and the first safe point, 137, in
        // permittivity mode.
        s.w_maximum = 0.01;
        set(0.6, 0.635, 0.005);
        assertTrue(s.IsSafetyOn);
        assertEquals(1, s.x_safe[136]);
        assertEquals(0, s.x_safe[137]);
        assertEquals(s.G_array[10000], s.G_array[0], 0);
        assertEquals((int) s.G_array[137] + 1, s.Z0g_max, 0);
        s.IsImpedanceOn = false;
        set(0.6, 0.635, 0.005);
        assertEquals(s.G_array[137], s.G_array[0], 0);
        assertEquals(1.0, s.Z0g_min, 0);
    }
}
