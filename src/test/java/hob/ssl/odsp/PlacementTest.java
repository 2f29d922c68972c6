/*
 * Checks SwitchTo's static placement helpers on real JFrames: the screen size query, centering on
 * the screen, centering on another component while keeping inside the screen, and undoing resizes
 * below a minimum size. Expected points are computed from the default toolkit's screen size, and
 * creating a JFrame throws HeadlessException without a display.
 */
package hob.ssl.odsp;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

/** J11: placing components on the screen and relative to each other. */
class PlacementTest
{
	final Dimension screen = Toolkit.getDefaultToolkit ().getScreenSize ();

	@Test
	void componentsAreCenteredAndKeptOnTheScreen ()
	{
		assertEquals (screen.width, SwitchTo.getScreenWidthOrHeight (true));
		assertEquals (screen.height, SwitchTo.getScreenWidthOrHeight (false));

		JFrame a = new JFrame ();
		a.setSize (300, 200);
		SwitchTo.centerCompToScreen (a);
		// For a 300 by 200 frame the origin is half the free space on each axis.
		assertEquals (new Point ((screen.width - 300) / 2, (screen.height - 200) / 2), a.getLocation ());
		a.setSize (screen.width + 10, screen.height + 10);
		SwitchTo.centerCompToScreen (a);
		// A frame larger than the screen is pinned to 0,0 rather than placed at a negative origin.
		assertEquals (new Point (0, 0), a.getLocation ());

		JFrame b = new JFrame ();
		b.setBounds (100, 100, 400, 300);
		a.setSize (200, 100);
		SwitchTo.centerCompToComp (a, b);
		// b's centre is 100 + 400/2 = 300, 100 + 300/2 = 250; a 200 by 100 frame centred there
		// starts at 300 - 100, 250 - 50 = 200, 200.
		assertEquals (new Point (200, 200), a.getLocation ());
		b.setBounds (screen.width - 100, screen.height - 50, 200, 100);
		a.setSize (300, 100);
		SwitchTo.centerCompToComp (a, b);
		// b's centre lies at the screen's bottom-right corner, so a is pulled back until its right
		// and bottom edges sit at screen.width - 1 and screen.height - 1.
		assertEquals (new Point (screen.width - 301, screen.height - 101), a.getLocation ());
		// Without a reference component the frame is centred on the screen.
		SwitchTo.centerCompToComp (a, null);
		assertEquals (new Point ((screen.width - 300) / 2, (screen.height - 100) / 2), a.getLocation ());
		a.dispose ();
		b.dispose ();
	}

	@Test
	void resizingBelowTheMinimumIsUndone ()
	{
		JFrame c = new JFrame ();
		c.setBounds (screen.width - 120, -5, 100, 150);
		// A move event leaves the size alone even though the width is below the minimum.
		SwitchTo.setCompToMinSize (new ComponentEvent (c, ComponentEvent.COMPONENT_MOVED), c, new Dimension (200, 80));
		assertEquals (new Dimension (100, 150), c.getSize ());
		SwitchTo.setCompToMinSize (new ComponentEvent (c, ComponentEvent.COMPONENT_RESIZED), c, new Dimension (200, 80));
		// A resize event raises the width from 100 to 200 and keeps the height of 150, which is
		// already above 80.
		assertEquals (new Dimension (200, 150), c.getSize ());
		// The widened frame would pass the right edge and had y -5, so it is moved to screen.width
		// - 201, 0.
		assertEquals (new Point (screen.width - 201, 0), c.getLocation ());
		c.setBounds (10, 10, 300, 300);
		SwitchTo.setCompToMinSize (new ComponentEvent (c, ComponentEvent.COMPONENT_RESIZED), c, new Dimension (200, 80));
		// A frame already above the minimum keeps its place.
		assertEquals (new Point (10, 10), c.getLocation ());
		c.dispose ();
	}
}
