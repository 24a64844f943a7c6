/**
 * A complex number: a real and an imaginary part.
 */
public class Complex
{
	/**
	 * Public and mutable; callers read and change either part directly.
	 */
	public double real, imaginary;

	public Complex(double real, double imaginary)
	{
		this.real = real;
		this.imaginary = imaginary;
	}
}
