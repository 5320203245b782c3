/*
 * Stand-in for the browser that hosts the applet, since JDK 17 has no appletviewer. It does the
 * browser's part and no more: the applet's parameters come from NAME=VALUE arguments, the applet
 * is shown in a window and gets init() and start(), and stop() and destroy() when the window is
 * closed.
 */
package standin;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import com.tornebex.smartcontrol.viewer.applet.SmartControl;

public class AppletHost {

	public static void main(String[] args) {
		show(args);
	}

	/** Shows the applet with these NAME=VALUE parameters, after init() and start(). */
	public static SmartControl show(String... args) {
		Map<String, String> parameters = new HashMap<>();
		for (String arg : args) {
			int eq = arg.indexOf('=');
			parameters.put(arg.substring(0, eq), arg.substring(eq + 1));
		}
		SmartControl applet = new SmartControl();
		JFrame frame = new JFrame("smartControl applet");
		applet.setStub(new AppletStub() {
			// Always true here, even before start() and after stop(); a browser reports an applet
			// active only between them.
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return null;
			}

			public URL getCodeBase() {
				return null;
			}

			public String getParameter(String name) {
				return parameters.get(name);
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
				SwingUtilities.invokeLater(() -> {
					frame.getContentPane().setPreferredSize(new Dimension(width, height));
					frame.pack();
				});
			}
		});
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		frame.add(applet);
		frame.setVisible(true);
		applet.init();
		applet.start();
		return applet;
	}
}
