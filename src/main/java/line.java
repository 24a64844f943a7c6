/**
 * Holds two public static int values and an empty package-private constructor.
 */
public class line {

 public static int magicyear=2200;
 public static int magicmonth=5;

 line() {
}
}
