package hob.hlc.util;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Stand-in for the library class of the same name: GridBagConstraints with the constructor that
 * takes all eleven values.
 */
public class GridBagConstraintsHOB extends GridBagConstraints
{
	public GridBagConstraintsHOB (int gridx, int gridy, int gridwidth, int gridheight,
			double weightx, double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady)
	{
		super (gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady);
	}
}
