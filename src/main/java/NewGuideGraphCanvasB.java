/*
 * Sets up the inherited GraphCanvas to plot impedance against strip width from a NewGuide_State,
 * taking the y range from Z0g_min and Z0g_max, marking the state's w and turning axis labels on.
 */
import java.awt.Color;

public class NewGuideGraphCanvasB extends GraphCanvas
{
	private static final Color bgcolor = Color.gray;
	private NewGuide_State state;
	private static final int LeftMargin = 10;
	private static final int RightMargin = 10;
	private static final int TopMargin = 10;
	private static final int BottomMargin = 10;
		
	public NewGuideGraphCanvasB(NewGuide_State state)
	{
		this.state = state;
		
		setBackground(bgcolor);	
		setLabelAxis(true);
		setYRangeMax(state.Z0g_max);
		setYRangeMin(state.Z0g_min);
		plotZeroLine(false);
		plotRefPoint(true);
		setLabels("Microstrip Characteristic Impedance", "Z", "Strip width w [mm]", "0");
		
		setRefPoint(state.w);
		plot(state.x_geom,state.G_array);
	}
}
