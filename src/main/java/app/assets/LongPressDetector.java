package app.assets;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class provides a mouse adapter that detects presses on the hotspots of
 * a SkinCanvas. If the mouse is pressed and released over the same hotspot,
 * the hotspot is pressed on the canvas for the measured duration.
 */
public final class LongPressDetector extends MouseAdapter {

	/**
	 * The SkinCanvas whose hotspot presses are to be detected.
	 */
	private SkinCanvas panel;

	/**
	 * Whether the mouse is right now pressed.
	 */
	private boolean pressed;

	/**
	 * Time at which the mouse was started being pressed.
	 */
	private long pressTime;

	/**
	 * The PhoneKey at which the mouse was pressed.
	 */
	private PhoneKey pressedItem;

	/**
	 * Creates a long press detector adapter for the specified SkinCanvas.
	 * 
	 * @param parent
	 *            the SkinCanvas for which to detect presses.
	 */
	public LongPressDetector(SkinCanvas parent) {
		panel = parent;
	}

	/**
	 * Called whenever the user presses a mouse button over the SkinCanvas.
	 * Remembers the hotspot under the mouse and the time of the press.
	 */
	public final void mousePressed(MouseEvent event) {

		// A null hotspot means the press landed outside every hotspot; pressTime is then reset to
		// 0.
		pressedItem = panel.hotspotAt(event.getX(), event.getY());

		if (pressedItem != null) {

			// pressed stays false for a press off a hotspot, so isPressed reflects only hotspot
			// presses.
			pressed = true;
			pressTime = event.getWhen();
		} else {
			pressTime = 0;
		}
	}

	/**
	 * Called whenever the user releases the mouse button over the SkinCanvas.
	 * Checks, whether the mouse was released over the same hotspot as it was
	 * pressed above. If this is the case, then the hotspot is pressed for the
	 * time between press and release.
	 */
	public final void mouseReleased(MouseEvent event) {

		// Cleared first so isPressed is false even when the release does not trigger a hotspot
		// press.
		pressed = false;

		PhoneKey releaseItem = panel.hotspotAt(event.getX(), event.getY());

		// The release must land on a hotspot equal to the pressed one; dragging off cancels the
		// press.
		if (pressedItem != null && releaseItem != null
				&& releaseItem.equals(pressedItem)) {

			// Duration is the release time minus the press time in milliseconds, e.g. 1500 minus
			// 1200 gives 300.
			panel.pressHotspot(releaseItem, (int) (event.getWhen() - pressTime));
		}
	}

	/**
	 * Called whenever the mouse leaves the SkinCanvas. Clears the pressed
	 * state.
	 */
	public final void mouseExited(MouseEvent event) {
		// Only the flag is cleared; pressedItem remains, so a release over the same hotspot still
		// presses it.
		pressed = false;
	}

	public final boolean isActive() {
		return pressed;
	}
}
