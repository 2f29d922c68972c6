package hob.ssl.odsp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Border drawn as stacked one-pixel lines per side. iDrawControl bits 1, 2, 4 and 8 enable the
 * top, left, bottom and right sides.
 */
public class DrawTableBorder extends AbstractBorder
{

	protected Color colLineColorTop, colLineColorLeft, colLineColorBottom, colLineColorRight;

	protected int iThickness; // thickness of the line (i.e. of each temporary rectangle)
	protected int iDrawControl; // flag value;

	public DrawTableBorder(Color colLineColor, Color colUnvisitedLineColor, int iThickness1, int iDrawControl1)
	{
		iDrawControl = iDrawControl1;

		// set this line's color; bits 0x100..0x800 select the second color per side
		if((iDrawControl & 0x100) == 0) {
			colLineColorTop = colLineColor;
		} else {
			colLineColorTop = colUnvisitedLineColor;
		}

		if((iDrawControl & 0x200) == 0) {
			colLineColorLeft = colLineColor;
		} else {
			colLineColorLeft = colUnvisitedLineColor;
		}

		if((iDrawControl & 0x400) == 0) {
			colLineColorBottom = colLineColor;
		} else {
			colLineColorBottom = colUnvisitedLineColor;
		}

		if((iDrawControl & 0x800) == 0) {
			colLineColorRight = colLineColor;
		} else {
			colLineColorRight = colUnvisitedLineColor;
		}

		iThickness = iThickness1;
	}

	// PAINT BORDER FOR EACH RECTANGULAR BUTTON
	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		Color colForegroundBackup; 
		int i, iLoopCounter1, iLoopCounter2;

		// save changed values
		colForegroundBackup = g.getColor();

		g.translate(x, y); // coordinate system always starts from 0

		// Display the thickness of the line, no greater than half 
		// of the width or half of the height of the button/rectangle.
		if(iThickness > width>>1) {
			iLoopCounter1 = width>>1;
		} else {
			iLoopCounter1 = iThickness;
		}
		if(iThickness > height>>1) {
			iLoopCounter2 = height>>1;
		} else {
			iLoopCounter2 = iThickness;
		}

		// draw line that will be visible on the top of the line
		if((iDrawControl & 1) != 0) {
			g.setColor(colLineColorTop);
			for(i = 0; i < iLoopCounter2 ; i++) {
				g.drawLine(i, i, width-i-1, i);
			}
		}

		// draw line that will be visible on the left of the line
		if((iDrawControl & 2) != 0) {
			g.setColor(colLineColorLeft);
			for(i = 0; i < iLoopCounter1; i++) {
				// With a top side, left lines start one pixel below the diagonal, leaving each
				// top-left corner pixel to the top side.
				g.drawLine(i, ((iDrawControl & 1) != 0) ? i + 1 : i, i, height-i-1);
			}
		}

		// draw line that will be visible on the bottom of the line
		if((iDrawControl & 4) != 0) {
			g.setColor(colLineColorBottom);
			for(i = 0; i < iLoopCounter2; i++){
				g.drawLine(i, height-i-1, width-i-1, height-i-1);
			}
		}

		// draw line that will be visible on the right of the line
		if((iDrawControl & 8) != 0) {
			g.setColor(colLineColorRight);
			for(i = 0; i < iLoopCounter1; i++) {
				g.drawLine(width-i-1, i, width-i-1, height-i-1);
			}
		}

		// restore changed values
		g.translate(-x, -y);
		g.setColor(colForegroundBackup);
	}

	/**
	 * Insets reserve iThickness on every side, whatever sides iDrawControl enables and without the
	 * half-size cap used when painting.
	 */
	@Override
	public Insets getBorderInsets(Component c) 
	{
		return new Insets(iThickness, iThickness, iThickness, iThickness);
	}

	/**
	 * Fills the passed Insets instead of allocating a new one.
	 */
	@Override
	public Insets getBorderInsets(Component c, Insets insets) 
	{
		insets.left = insets.right = insets.top = insets.bottom = iThickness;
		return insets;
	}
}
