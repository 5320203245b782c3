/*
 * Collects the points of four successive mouse releases and prints them to standard output as one
 * numbered Java assignment line, then starts a new group.
 */
package com.tornebex.smartcontrol.viewer.phone;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public final class KeyCoordinateRecorder extends MouseAdapter
{
	private Integer[][] coords = null;
	private int index = 0;
	private int count = 0;
	
	public final void mouseReleased(MouseEvent e)
	{
		if (coords == null) {
			coords = new Integer[4][2];
			index = 0;
		}
		coords[index][0] = e.getX();
		coords[index][1] = e.getY();
		index++;
		// Only true on the fourth release. For example, releases at (10,20), (30,20), (10,40) and
		// (30,40) with count 0 print keyCoords[0] with "10,20, 30,20, 10,40, 30,40" as the last
		// arguments.
		if (coords[0][0] != null && 
			coords[1][0] != null &&
			coords[2][0] != null &&
			coords[3][0] != null) 
		{
			StringBuffer buffer = new StringBuffer();
			buffer.append("keyCoords[");
			buffer.append(String.valueOf(count));
			buffer.append("] = new KeyCoordinates(Keys.KEY_0_NAME, Keys.KEY_0, (byte)0x00, ");
			buffer.append(coords[0][0]+","+coords[0][1]+", ");
			buffer.append(coords[1][0]+","+coords[1][1]+", ");
			buffer.append(coords[2][0]+","+coords[2][1]+", ");
			buffer.append(coords[3][0]+","+coords[3][1]);
			buffer.append(");");
			System.out.println(buffer.toString());
			// Resetting here keeps index within 0..3 for the next group.
			coords = new Integer[4][2];
			index = 0;
			count++;
		}
	}
}
