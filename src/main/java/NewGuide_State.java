/*
 * Holds the inputs and derived results of a microstrip line calculation and recomputes them on
 * demand. The constructor sets default dimensions, material values and frequency range, and
 * records the current date and time. It then calls ignition and scan_coefficients, in that order.
 * ignition syncs the millimetre and mil copies of a, b and w, then writes effective permittivity,
 * impedance, dispersion, loss and radiation results into public fields. scan_coefficients reads
 * those results to fill 10001-point curves over frequency and over width, plus integer axis
 * bounds, so it must run again after ignition whenever an input changes.
 */
import java.awt.Font;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class       NewGuide_State 
{
  public double    a,b,w;                           // Microstrip Dimensions
  public double    a_mil,b_mil,w_mil;               // Microstrip Dimensions [mils]
  /**
   * Bounds for the dimensions; w_minimum and w_maximum also set the width range swept by
   * scan_coefficients.
   */
  public double    a_minimum, a_maximum;
  public double    a_mil_minimum, a_mil_maximum;
  public double    epsilon_r, epsilon_r0, epsilon_eff, epsilon_eff_f, epsilon_eff_fmax, epsilon_eff_fmin;
  public double    mu_r, mu_r0;
  public double    lambda_0;
  public double    sigma2, sigma_metal, rho_metal, Resistance;
  public double    P_factor, Q_factor, Q_rad, F_rad;
  public double    alpha_d, alpha_c, alpha_c2, alpha_r;
  public double    loss_tangent, skin_depth;
  /**
   * frequency_minimum and frequency_maximum set the range of the frequency sweep and the end
   * points used for the Z0_min and Z0_max bounds.
   */
  public double    frequency, frequency_t, frequency_c, frequency_surf, frequency_minimum, frequency_maximum;
  public double    angular_frequency;
  public double    guide_wavelength0, guide_wavelength;
  public double    minimum_prop_frequency, cut_off_frequency_for_mode;
  public double    b_minimum,     b_maximum;
  public double    b_mil_minimum, b_mil_maximum;
  public double    maximum_h;
  public double    w_minimum,     w_maximum;
  public double    w_mil_minimum, w_mil_maximum;
  public double    delta_frequency, delta_geometry;
  public double    phase_velocity, phase_velocity0, light_velocity, light_velocity0;
  public double    K;
  public Complex   ZeroC;
  public double    ratio, ratio_eff, compratio;
  public double    Z0_0,Z0,medium_impedance;
  public double    Z0_max,Z0_min;
  public double    Z0g_max, Z0g_min;
  /**
   * x, F_array, G_array, x_freq, x_geom and x_safe are rebuilt with 10001 entries on each
   * scan_coefficients call; x ends up holding the width values.
   */
  public double    x[];
  public double    F_array[];
  public double    G_array[];
  public double    x_freq[];
  public double    x_geom[];
  public int       x_safe[];
  public boolean   IsImpedanceOn; 
  public boolean   IsWarningOn1, IsWarningOn2, IsSafetyOn, IsPrintSafetyOn;
  public boolean   IsMilsOn, OptionOne, OptionTwo, OptionThree, OptionFour;
  /**
   * Millimetres per mil; dividing by it turns mm into mils, e.g. a = 0.635 mm gives a_mil = 25.
   */
  public static final double    mil_factor = 0.0254;
  public static final double    epsilon0   = 8.841941286e-12;
  public static final double    mu0        = 1.25663706144e-06;
  public boolean   LicenseExpired;
  /**
   * Filled from Greg, which is built when the object is created. MONTH is zero-based, today_month
   * holds the day of the month, today_year holds the day of the year, and the two offsets are in
   * milliseconds.
   */
  public int this_month, today_week, this_year, this_hour, this_minute;
  public int today_month, today_year, this_zone, saving_time;
  // Get current date & time information
  GregorianCalendar Greg = new GregorianCalendar();
  public Font ttfFont, sanSerifFont, serifFont, symbolFont;

  // NewGuide_State constructor
  public NewGuide_State() 
    {
    // These defaults (in mm, with epsilon_r 9.8) give a line near 50 ohms: ignition yields
    // ratio_eff about 0.965, epsilon_eff about 6.60 and Z0_0 about 50.05.
    a = 0.635;        a_minimum = 0.0;      a_maximum = 2.0;
    b = 0.005;        b_minimum = 0.0;      b_maximum = 0.01;
    w = 0.6;          w_minimum = 0.0;      w_maximum = 5.0;
    a_mil = a/mil_factor;         a_mil_minimum = a_minimum/mil_factor;         a_mil_maximum = a_maximum/mil_factor;
    b_mil = b/mil_factor;         b_mil_minimum = b_minimum/mil_factor;         b_mil_maximum = b_maximum/mil_factor;
    w_mil = w/mil_factor;         w_mil_minimum = w_minimum/mil_factor;         w_mil_maximum = w_maximum/mil_factor;
    epsilon_r = 9.8;  epsilon_r0 = 1.0;
    mu_r = 1;         mu_r0 = 1.0;
    // ignition replaces sigma_metal with 1/rho_metal, so rho_metal is the value that takes effect
    // (giving about 5.797e7).
    rho_metal = 1.725e-8;  sigma_metal = 5.8e7;
    sigma2 = 0.0;
    frequency = 1e9; frequency_minimum = 0.0;   frequency_maximum = 2e10;
    angular_frequency = 2.0*Math.PI*frequency;
    loss_tangent = sigma2/(angular_frequency*epsilon_r*epsilon0);
    skin_depth = 1.0/Math.sqrt(Math.PI*frequency*mu0*sigma_metal);
    // Each range is split into 10000 steps, so the 10001 scan points include both ends; here the
    // steps are 2e6 Hz and 0.0005.
    delta_frequency = (frequency_maximum-frequency_minimum)/10000.0;
    delta_geometry  = (w_maximum-w_minimum)/10000.0;
    // ignition overwrites this with the computed impedance.
    Z0 = 50.0;
    lambda_0 = 1.0/Math.sqrt(epsilon0*mu0)/frequency;
    ZeroC = new Complex (0.0,0.0);
    IsImpedanceOn = true;
    IsWarningOn1 = false; IsWarningOn2 = false;  IsSafetyOn = false; IsMilsOn = false; IsPrintSafetyOn = false;
    OptionOne = true;   OptionTwo = false;  OptionThree = false; OptionFour = false;
    this_month = Greg.get(Calendar.MONTH);
    today_week = Greg.get(Calendar.DAY_OF_WEEK);
    this_year =  Greg.get(Calendar.YEAR);
    this_hour = Greg.get(Calendar.HOUR_OF_DAY);
    this_minute = Greg.get(Calendar.MINUTE);
    today_month = Greg.get(Calendar.DAY_OF_MONTH);
    today_year = Greg.get(Calendar.DAY_OF_YEAR);
    this_zone = Greg.get(Calendar.ZONE_OFFSET);
    saving_time = Greg.get(Calendar.DST_OFFSET);
    // ignition must run first, since scan_coefficients reads epsilon_eff, Z0_0, frequency_t and
    // the step sizes that ignition sets.
    ignition();
    scan_coefficients();
    }


  /**
   * Recomputes every derived field from the current inputs. IsMilsOn picks which unit set is the
   * source: when false, mm values are copied to mils; when true, mil values are copied back to mm.
   * Callers must therefore edit the set that matches the flag. Later formulas use the mm values,
   * scaled by 0.001 where metres are needed. The scan arrays are not rebuilt here.
   */
  public void ignition() 
    {
    IsWarningOn1 = false; IsWarningOn1 = false;  IsSafetyOn = false; IsPrintSafetyOn = false;
    sigma_metal = 1.0/rho_metal;
    angular_frequency = 2.0*Math.PI*frequency;
    light_velocity = 1.0/Math.sqrt(epsilon0*epsilon_r*mu0*mu_r);
    light_velocity0 = 1.0/Math.sqrt(epsilon0*epsilon_r0*mu0*mu_r0);
    lambda_0 = light_velocity0/frequency;
    if (IsMilsOn==false) 
      {
      a_mil = a/mil_factor;          a_mil_minimum = a_minimum/mil_factor;         a_mil_maximum = a_maximum/mil_factor;
      b_mil = b/mil_factor;          b_mil_minimum = b_minimum/mil_factor;         b_mil_maximum = b_maximum/mil_factor;
      w_mil = w/mil_factor;          w_mil_minimum = w_minimum/mil_factor;         w_mil_maximum = w_maximum/mil_factor;
      }
    if (IsMilsOn==true)  
      {
      a = a_mil*mil_factor;          a_minimum = a_mil_minimum*mil_factor;         a_maximum = a_mil_maximum*mil_factor;
      b = b_mil*mil_factor;          b_minimum = b_mil_minimum*mil_factor;         b_maximum = b_mil_maximum*mil_factor;
      w = w_mil*mil_factor;          w_minimum = w_mil_minimum*mil_factor;         w_maximum = w_mil_maximum*mil_factor;
      }
    K = angular_frequency*Math.sqrt(epsilon0*mu0*epsilon_r*mu_r);  // wavenumber in the medium
    medium_impedance = Math.sqrt(mu0*mu_r/(epsilon0*epsilon_r));
    ratio = w/a;      
    compratio = 1.0/Math.PI/2.0;     // 1/(2*pi)
    delta_frequency = (frequency_maximum-frequency_minimum)/10000.0;
    delta_geometry  = (w_maximum-w_minimum)/10000.0;
    loss_tangent = sigma2/(angular_frequency*epsilon_r*epsilon0);
    skin_depth = 1.0/Math.sqrt(Math.PI*frequency*mu0*sigma_metal);
    // -----------------------
    if ((b >= a)&&(b > 0)) IsWarningOn1 = true; else IsWarningOn1 = false;
    // With the line above, flags a thickness b that is not smaller than a, or not smaller than
    // half of w. For the defaults b = 0.005 is below both 0.635 and 0.3, so both flags stay false.
    if ((b >= (0.5*w))&&(b > 0)) IsWarningOn2 = true; else IsWarningOn2 = false;
    // -----------------------
    int mode=0;
    int counter = 0; int counter2 = 0;
    // compratio is 1/(2*pi), about 0.159, so the default ratio 0.6/0.635 = 0.945 takes this
    // branch. A zero b leaves ratio unadjusted in either branch.
    if (ratio >= compratio) // condition: Get ratio_eff using equation (1a)
      {
      if (b > 0) ratio_eff = ratio+(1.25/Math.PI)*(b/a)*(1.0+Math.log(2.0*a/b)); else ratio_eff = ratio;
      mode = 1;
      }
    else  // condition: Get ratio_eff using equation (1b)
      {
      if (b > 0) ratio_eff = ratio+(1.25/Math.PI)*(b/a)*(1.0+Math.log(4.0*Math.PI*(w/b))); else ratio_eff = ratio;
      mode = 2;
      }
    // With zero width and positive b, the 1b branch takes Math.log(0), which is -Infinity and
    // makes ratio_eff -Infinity, so both ratios are reset to 0.
    if ((w == 0)&&(b > 0)) { ratio = 0; ratio_eff = 0;} 
    // A ratio_eff up to 1 uses the first pair of formulas and larger values use the second; each
    // pair gives the static epsilon_eff and Z0_0.
    if (ratio_eff <= 1) 
      {
      epsilon_eff = 0.5*(epsilon_r+1.0) + 0.5*(epsilon_r-1)*(1.0/Math.sqrt(1.0+12.0/ratio_eff)+0.04*Math.pow(1.0-ratio_eff,2.0));
      Z0_0 = (60.0/Math.sqrt(epsilon_eff)) *Math.log(8.0/ratio_eff+0.25*ratio_eff);
      mode = 1;
      }
    else
      {
      epsilon_eff = 0.5*(epsilon_r+1.0) + 0.5*(epsilon_r-1.0)*(1.0/Math.sqrt(1.0+12.0/ratio_eff));
      Z0_0 = (120.0*Math.PI/(Math.sqrt(epsilon_eff)*(ratio_eff+1.393+0.667*Math.log(ratio_eff+1.444))));
      mode = 2;
      }
    // With both a and w zero the ratio has no value, so fixed results replace the formulas.
    if ((a == 0)&&(w == 0)) { epsilon_eff = 1; Z0_0 = 0; }
    //-------------------------------------
    frequency_c = (300.0e6)*Math.sqrt(10.0*Z0_0/(a*Math.sqrt(epsilon_r-1.0)));
    // Used for dispersion; for the defaults it is 50.05/(2*mu0*0.000635), about 3.14e10 Hz.
    frequency_t = (Z0_0)/(2.0*mu0*a/1000.0);  // a must be in mm
    frequency_surf = (1.5e11)*Math.atan(epsilon_r)*Math.sqrt(2.0)/(Math.PI*a*Math.sqrt(epsilon_r-1.0));
    // Same expression as frequency_surf, with the operating frequency in place of a.
    maximum_h = (1.5e11)*Math.atan(epsilon_r)*Math.sqrt(2.0)/(Math.PI*frequency*Math.sqrt(epsilon_r-1.0));
    // Moves epsilon_eff toward epsilon_r as frequency nears and passes frequency_t. At 1 GHz the
    // defaults shift it only from 6.601 to about 6.603, so Z0 stays near 50.04.
    if ((a == 0)&&(w == 0)) epsilon_eff_f = epsilon_eff;
    else epsilon_eff_f = epsilon_r-(epsilon_r-epsilon_eff)/(1+(epsilon_eff/epsilon_r)*Math.pow((frequency/frequency_t),2.0));
    Z0 = Z0_0*Math.sqrt(epsilon_eff/epsilon_eff_f);
    phase_velocity =  1.0/Math.sqrt(epsilon0*epsilon_eff_f*mu_r*mu0);
    phase_velocity0 =  1.0/Math.sqrt(epsilon0*epsilon_eff*mu_r*mu0);
    guide_wavelength = phase_velocity/frequency;
    guide_wavelength0 = phase_velocity0/frequency;
    // Values at the two ends of the frequency range, used only for the bounds below.
    epsilon_eff_fmax = epsilon_r-(epsilon_r-epsilon_eff)/(1.0+  (epsilon_eff/epsilon_r)*Math.pow((frequency_maximum/frequency_t),2.0));
    epsilon_eff_fmin = epsilon_r-(epsilon_r-epsilon_eff)/(1.0+ (epsilon_eff/epsilon_r) *Math.pow((frequency_minimum/frequency_t),2.0));
    if (IsImpedanceOn)
      {
      // Bounds are truncated to integers and padded by one. With the defaults the impedance is
      // 47.6 at 2e10 Hz, giving Z0_min = 46, and 50.05 at 0 Hz, giving Z0_max = 51.
      Z0_min = (int) (Z0_0*Math.sqrt(epsilon_eff/epsilon_eff_fmax))-1;
      if (Z0_min < 0) Z0_min = 0;
      if (w == 0) Z0_min = 0;
      Z0_max = (int) (Z0_0*Math.sqrt(epsilon_eff/epsilon_eff_fmin))+1;
      }
    else
      {
      // In permittivity mode the bounds bracket the permittivity curve instead: 6 and (int)7.29+1
      // = 8 for the defaults.
      Z0_min = (int) (epsilon_eff);
      Z0_max = (int) (epsilon_eff_fmax)+1;
      }
    //--------------------------------------------------------
    Resistance = Math.sqrt(Math.PI*frequency*mu0/sigma_metal);
    // For the default ratio_eff of 0.965 this is 1-(0.241)^2, about 0.942.
    P_factor = 1.0 - Math.pow(ratio_eff*0.25,2.0);
    Q_factor = 1.0 + (1.0/ratio_eff)+(1.0/(Math.PI*ratio_eff))*(Math.log(2.0*a/b)-(b/a));
    //--------------------------------------------------------
    double e1 = 0.0; 
    alpha_c2 = 0.0;
    if (ratio_eff > compratio) 
      {
      e1 = a*(1e-3);
      }
    else if (ratio_eff <= compratio) 
      {
      e1 = 2.0*Math.PI*w*(1e-3);
      }
    double alpha_c2_term = 1.0+(1.0/ratio_eff)*(1.0+(1.0/Math.PI)*Math.log(2.0*e1/(b*1e-3)));
    // alpha_c is zero when b, a or w is zero. Otherwise one of three formulas is chosen by
    // ratio_eff: at least 2; between compratio and 2 (the default case); or at most compratio.
    if (b == 0) alpha_c = 0;
    else 
      {
      if ((a == 0)||(w == 0)) alpha_c = 0;
      else
        {
        if ((ratio_eff >= 2.0)&&(a > 0))
          {
          alpha_c = (8.68)*Resistance*Q_factor/(Z0_0*a*0.001)/Math.pow(ratio_eff+(2.0/Math.PI)*(Math.log(2*Math.PI*Math.E*(0.5*ratio_eff+0.94))),2.0)*(ratio_eff+ratio_eff/Math.PI/(0.5*ratio_eff+0.94));
          }
        else if ((ratio_eff > compratio)&&(ratio_eff <= 2.0)&&(a > 0)) 
          {
          alpha_c = (8.68)*Resistance*Q_factor*P_factor/(2.0*Math.PI*Z0_0*a*0.001);
          }
        else if ((ratio_eff <= compratio)&&(a > 0))
          {
          double term1 = 1.0+(1.0/ratio_eff)+(1.0/(Math.PI*ratio_eff))*((Math.log(4.0*Math.PI*w/b))-(b/w));
          alpha_c = (8.68)*Resistance*P_factor/(2.0*Math.PI*Z0_0*a*0.001)*term1;
          }
        }
      }
    // Cleared at the start of ignition and set only for a negative ratio_eff, which the thin-strip
    // branch can produce when w is small next to b.
    if (ratio_eff < 0) IsPrintSafetyOn = true; 
    // Uses sigma2, so it is zero for the default sigma2 = 0.
    alpha_d = (4.34)*Math.sqrt(mu0/epsilon0)*sigma2*(epsilon_eff-1.0)/((Math.sqrt(epsilon_eff))*(epsilon_r-1.0));
    double alpha_d9 = (27.3)*epsilon_r/(epsilon_r-1.0)*(epsilon_eff-1.0)/Math.sqrt(epsilon_eff)*loss_tangent/lambda_0;
    // F_rad uses the dispersed permittivity. Q_rad combines it with Z0_0, the free-space
    // wavelength and a in metres. alpha_r then divides by Q_rad times the dispersed guide
    // wavelength.
    F_rad = ((epsilon_eff_f+1.0)/epsilon_eff_f)-(Math.pow((epsilon_eff_f-1.0),2.0)
                                                 /(2.0*Math.pow(epsilon_eff_f,3.0/2.0)))
                                                 *Math.log((Math.sqrt(epsilon_eff_f)+1.0)/(Math.sqrt(epsilon_eff_f)-1.0));
    Q_rad = (Z0_0*lambda_0*lambda_0)/(240.0*Math.PI*2.0*F_rad*Math.pow((1e-3)*a,2.0));
    alpha_r = (8.686*Math.PI)/(Q_rad*guide_wavelength);
    }

//-------------------------------------------------------------------------
// scan_coefficients
//-------------------------------------------------------------------------
public void scan_coefficients()
  {
  // Fills two sweeps from values ignition has set: F_array over frequency at fixed geometry, and
  // G_array over width at the fixed operating frequency. It then sets the Z0g_min and Z0g_max
  // bounds for the width curve.
  x = new double[10001];x_freq = new double[10001];x_geom = new double[10001];x_safe = new int[10001];
  F_array = new double[10001];G_array = new double[10001]; 
  //----- 
  for (int k = 0; k < 10001; k++) {x_freq[k] = frequency_minimum+(k)*delta_frequency; 
                                   x_geom[k] = w_minimum+(k)*delta_geometry; 
                                  }
  ////////////////////////////////////////
  // algorithm 1 : for scanning ZoGHz array
  ////////////////////////////////////////
  for (int k = 0; k < 10001; k++) // k: column index 
   {
   double epsilon_eff_f1;
   // Same dispersion formula as ignition, with the frequency varied while Z0_0, epsilon_eff and
   // frequency_t keep their ignition values.
   epsilon_eff_f1 = (epsilon_r-(epsilon_r-epsilon_eff)/(1.0+  (epsilon_eff/epsilon_r)*Math.pow((x_freq[k]/frequency_t),2.0)));

   x[k] =  x_freq[k];
   if (IsImpedanceOn) F_array[k] = Z0_0*Math.sqrt(epsilon_eff/epsilon_eff_f1); 
   else F_array[k] = epsilon_eff_f1;
   }
  
  // These locals shadow the ratio fields, so the width sweep leaves the ignition results
  // untouched.
  double ratio_eff = 0.0, eps_eff0, epsilon_eff_f0; 
  double Z_opt = 0.0, frequency_t0 = 0.0;
  ////////////////////////////////////////
  // algorithm 2 : for scanning ZoG (GMX) array
  ////////////////////////////////////////
  for (int k = 0; k < 10001; k++) // k: column index 
    {
    // Repeats ignition's ratio_eff, permittivity and impedance steps for each width. At k = 0,
    // with w_minimum 0 and positive b, the override below sets ratio_eff to 0.
    double ratio = x_geom[k]/a;
    if (ratio >= compratio) // condition: Get ratio_eff using equation (1a)
      {
      if (b > 0) ratio_eff = ratio+(1.25/Math.PI)*(b/a)*(1.0+Math.log(2.0*a/b)); else ratio_eff = ratio;
      }
    else  // condition: Get ratio_eff using equation (1b)
      {
      if (b > 0) ratio_eff = ratio+(1.25/Math.PI)*(b/a)*(1.0+Math.log(4.0*Math.PI*(x_geom[k]/b))); else ratio_eff = ratio;
      }
    if ((x_geom[k] == 0)&&(b > 0)) { ratio = 0; ratio_eff = 0; }
    // A negative ratio_eff marks the point unsafe, and IsSafetyOn records that at least one point
    // was.
    if (ratio_eff < 0) { IsSafetyOn = true; x_safe[k] = 1; } else x_safe[k] = 0;
    if (ratio_eff <= 1) 
      {
      eps_eff0 = 0.5*(epsilon_r+1.0) + 0.5*(epsilon_r-1)*(1.0/Math.sqrt(1.0+12.0/ratio_eff)+0.04*Math.pow(1.0-ratio_eff,2.0));
      Z_opt = (60.0/Math.sqrt(eps_eff0)) *Math.log(8.0/ratio_eff+0.25*ratio_eff);
      }
    else
      {
      eps_eff0 = 0.5*(epsilon_r+1.0) + 0.5*(epsilon_r-1.0)*(1.0/Math.sqrt(1.0+12.0/ratio_eff));
      Z_opt = (120.0*Math.PI/(Math.sqrt(eps_eff0)*(ratio_eff+1.393+0.667*Math.log(ratio_eff+1.444))));
      }
    if ((a == 0)&&(x_geom[k] == 0)) { eps_eff0 = 1; Z_opt = 0; }
    // Each width gets its own transition frequency, and dispersion is then evaluated at the single
    // operating frequency.
    frequency_t0 = (Z_opt)/(2.0*mu0*a/1000.0);  // a must be in mm
    //--------------------------------------------------------
    if ((a == 0)&&(x_geom[k] == 0)) epsilon_eff_f0 = eps_eff0;
    else epsilon_eff_f0 = epsilon_r-(epsilon_r-eps_eff0)/(1+(eps_eff0/epsilon_r)*Math.pow((frequency/frequency_t0),2.0));
    //--------------------------------------------------------
    x[k] =  x_geom[k];
    if (IsImpedanceOn) G_array[k] = Z_opt*Math.sqrt(eps_eff0/epsilon_eff_f0);
    else G_array[k] = epsilon_eff_f0;
    }
  // ---- find the last unsafe index
  int last_positive = -1;
  // last_positive stays -1 when no point was marked.
  for (int kk = 0;  kk < 10001; kk++) {if (x_safe[kk] == 1) last_positive = kk; }
  if (IsImpedanceOn)
  {
  // Entries 0 through last_positive are replaced with G_array[10000], and the upper bound comes
  // from the first point after them.
  if (IsSafetyOn)  
    { 
    for (int k = 0; k < last_positive+1;       k++) G_array[k] = G_array[10000];
    Z0g_max = (int) G_array[last_positive+1]+1;     
    }
  else // not safe
    {
    // The upper bound is read from the narrow end of the sweep; the lower bound, set below, comes
    // from the widest point.
    if (w_minimum == 0) { G_array[0] = G_array[1]; Z0g_max = (int) G_array[1]+1; } // skip the singular value at zero width
    else Z0g_max = (int) G_array[0]+1;
    }
  Z0g_min = (int) G_array[10000]-1;
  } // if Z (on)
else // IsImpedanceOn -> units: Epsilon_effective
  {
  // In permittivity mode the widest point sets the upper bound, and the lower bound is fixed at 1.
  // Leading entries take the first value after last_positive rather than the last array value.
  Z0g_max = (int) G_array[10000]+1;
  if (IsSafetyOn)  
    { 
    for (int k = 0; k < last_positive+1;       k++) G_array[k] = G_array[last_positive+1];
    Z0g_min = 1;     
    }
  else // not safe
    {
    Z0g_min = 1;
    }
  }
  }

// :-NewGuide_State
}
