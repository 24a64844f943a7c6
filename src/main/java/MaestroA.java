/**
 * Static numeric helpers for the plots and the sketch.
 */
public class MaestroA
{
	/**
	 * a must be non-empty; a[0] throws on an empty array.
	 */
	public static double getMin(double[] a)
	{
		double min = a[0];
		for (int i = 1; i < a.length; i++) if (a[i] < min) min = a[i];
		return min;
	}

	public static double getMax(double[] a)
	{
		double max = a[0];
		for (int i = 1; i < a.length; i++) if (a[i] > max) max = a[i];
		return max;
	}

	/**
	 * Clamps every element into [min, max], in the array itself.
	 */
	public static void confiner(double[] a, double max, double min)
	{
		for (int i = 0; i < a.length; i++) a[i] = Math.max(min, Math.min(max, a[i]));
	}

	/**
	 * Linear map that takes v1 to p1 and v2 to p2.
	 */
	public static double mapper(double v, double p1, double p2, double v1, double v2)
	{
		// Equal v1 and v2 divide by zero. Example: v 5 between 0 and 10, mapped onto 0..100, gives
		// 50.
		return p1 + (v - v1) * (p2 - p1) / (v2 - v1);
	}

	/**
	 * v rounded to n digits after the decimal point, as text: 9.8 gives "9.8", 2e10 gives "2.0E10".
	 */
	public static String rounder(double v, int n)
	{
		double p = Math.pow(10.0, n);
		// Math.rint rounds halves to even: 1.25 with n 1 scales to 12.5, rounds to 12 and gives
		// "1.2".
		return String.valueOf(Math.rint(v * p) / p);
	}
}
