package app.assets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class provides an action listener that calls sleep on the underlying
 * SkinCanvas when triggered.
 */
final class PanelActionListener implements ActionListener {

	/**
	 * The SkinCanvas for which to register the action listener.
	 */
	private SkinCanvas panel;

	/**
	 * Creates an ActionListener for the specified SkinCanvas.
	 * 
	 * @param parent
	 *            the SkinCanvas for which to create the ActionListener.
	 */
	PanelActionListener(SkinCanvas parent) {
		panel = parent;
	}

	/**
	 * Called whenever the action is performed. Calls sleep on the SkinCanvas.
	 */
	public final void actionPerformed(ActionEvent event) {
		// Fired by whatever ActionEvent source it is registered on; each event calls sleep once.
		panel.sleep();
	}
}
