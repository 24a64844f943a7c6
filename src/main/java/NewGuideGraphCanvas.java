/*
 * Sets up the inherited GraphCanvas to plot impedance against frequency from a NewGuide_State,
 * taking the y range from Z0_min and Z0_max and marking the state's frequency as the reference
 * point.
 */
import java.awt.Color;

public class NewGuideGraphCanvas extends GraphCanvas
{
	private static final Color bgcolor = Color.gray;
	private NewGuide_State state;
	private static final int LeftMargin = 10;
	private static final int RightMargin = 10;
	private static final int TopMargin = 10;
	private static final int BottomMargin = 10;
		
	public NewGuideGraphCanvas(NewGuide_State state)
	{
		this.state = state;
		
		setBackground(bgcolor);		
		setLabelAxis(false);
		setYRangeMax(state.Z0_max);
		setYRangeMin(state.Z0_min);
		plotZeroLine(false);
		plotRefPoint(true);
		setLabels("Microstrip Characteristic Impedance", "Z", "Frequency [Hz]", "0");
		
		setRefPoint(state.frequency);
		plot(state.x_freq,state.F_array);
	}
}
