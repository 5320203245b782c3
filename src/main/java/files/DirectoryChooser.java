/*
 * Swing file chooser preset for picking a folder; the setup dialog reuses one for both
 * save-directory buttons.
 */
package files;

import javax.swing.JFileChooser;

public final class DirectoryChooser extends JFileChooser {	
	public DirectoryChooser() {
		// Only directories may be selected
		setFileFilter( new DirectoryFilter() );
		setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );		
	}
}
