/*
 * Swing dialog that drives an online update. performUpdate builds the version-file URL from the
 * configured server, and isUpdateAvailable first probes it via isServerReachable. It then
 * downloads and parses the file with VersionInfoParser and stores the newest entry's version, file
 * and size in fields. If that version is newer, performUpdate starts a DownloadThread for the file
 * and a 200 ms Timer whose DownloadProgressListener updates the shared progress bar and log area.
 * The OK button is disabled while downloading and is the only way to close the dialog.
 */
package app.state;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.module.ModuleDescriptor.Version;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

import com.tornebex.smartcontrol.viewer.application.ViewerFrame;

public class UpdateDialog extends JDialog implements ActionListener {
	static Logger log = Logger.getLogger(UpdateDialog.class);
	/**
	 * These fields are package-private because DownloadProgressListener drives okButton, logArea,
	 * progressTimer and progressBar, and DownloadThread passes application to UpdateInstaller.
	 */
	ViewerFrame application;
	JButton okButton;
	JTextArea logArea;
	Timer progressTimer;
	JProgressBar progressBar;
	/**
	 * Filled by isUpdateAvailable from the newest version entry and read afterwards by
	 * performUpdate to build the download URL and size the progress bar.
	 */
	private String newVersion;
	private String fileName;
	private int fileSize;

	public UpdateDialog(ViewerFrame application) {
		super(application, "smartControl online update", false);
		this.application = application;
		setTitle("smartControl online update");
		// With a null layout, every component is placed with explicit setBounds inside the 430x280
		// window.
		setLayout(null);
		// The window close button is ignored; only the OK handler in actionPerformed disposes the
		// dialog.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setSize(430, 280);
		setLocation(this.application.getX() + 40, this.application.getY() + 60);

		logArea = new JTextArea();
		logArea.setEditable(false);
		JScrollPane scrollPane = new JScrollPane(logArea);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setPreferredSize(new Dimension(400, 200));
		scrollPane.setMinimumSize(new Dimension(400, 200));
		scrollPane.setBounds(10, 10, 400, 200);
		getContentPane().add(scrollPane);

		okButton = new JButton("OK");
		okButton.addActionListener(this);
		okButton.setBounds(350, 215, okButton.getPreferredSize().width, okButton.getPreferredSize().height);
		getContentPane().add(okButton);

		progressBar = new JProgressBar();
		progressBar.setValue(0);
		progressBar.setStringPainted(true);
		progressBar.setVisible(false);
		progressBar.setBounds(10, 220, progressBar.getPreferredSize().width, progressBar.getPreferredSize().height);
		getContentPane().add(progressBar);

		// The proxy is set as JVM-wide system properties for both http and https, so it applies to
		// every later URL connection in the process, not only to this dialog's.
		if (application.getConfig().isProxyEnabled()) {
			log.info("using proxy " + application.getConfig().getProxyHost() + ":" + application.getConfig().getProxyPort());
			Properties systemProperties = System.getProperties();
			systemProperties.put("http.proxyHost", application.getConfig().getProxyHost());
			systemProperties.put("http.proxyPort", String.valueOf(application.getConfig().getProxyPort()));
			systemProperties.put("https.proxyHost", application.getConfig().getProxyHost());
			systemProperties.put("https.proxyPort", String.valueOf(application.getConfig().getProxyPort()));

			System.setProperties(systemProperties);

		}

	}

	public final void start() {
		setVisible(true);
		final Thread thread = new Thread(new Runner(this));
		thread.start();
	}

	public final boolean checkForUpdates() {
		String serverUrl = application.getConfig().getServerUrl();
		if (!serverUrl.endsWith("/")) {
			serverUrl = serverUrl + "/";
		}

		java.net.URL versionFileUrl = null;
		try {
			versionFileUrl = new URL(serverUrl + "smartControl_3_02_06.xml");
		} catch (java.net.MalformedURLException e) {
			e.printStackTrace();
		}
		log.debug("UpdateDecriptionFile " + versionFileUrl);
		return isUpdateAvailable(versionFileUrl);
	}

	/**
	 * Testet die Verbindung zum Update Server
	 */
	public final boolean isServerReachable() {
		String serverUrl = application.getConfig().getServerUrl();
		if (!serverUrl.endsWith("/")) {
			serverUrl = serverUrl + "/";
		}
		URL url = null;
		java.net.HttpURLConnection conn;

		try {
			url = new URL(serverUrl + "smartControl_3_02_06.xml");
		} catch (MalformedURLException e) {
		}
		log.debug("UpdateDescriptionFile " + url);

		// If the URL could not be built, url stays null and getProtocol throws inside this try, so
		// the catch below reports the server as unreachable.
		try {
			java.net.HttpURLConnection connection = null;
			if (url.getProtocol().startsWith("https")) {
				log.debug("using ssl connection");
				connection = (HttpsURLConnection) url.openConnection();
			} else {
				log.debug("using plain connection");
				connection = (HttpURLConnection) url.openConnection();
			}

			conn = connection;
			// Connecting and reading are each limited to 2000 ms, so an unresponsive server fails
			// quickly instead of blocking the caller.
			conn.setConnectTimeout(2*1000);
			conn.setReadTimeout(2*1000);
			// getContent forces the request and reads the response; any exception, such as the
			// IOException for a missing file, yields false.
			conn.getContent();
			return true;
		} catch (Exception conce) {
			log.error("could not connect to update server "
					+ "url, reason: "
					+ conce.getMessage(),conce);
			return false;
		}
	}

	private boolean isUpdateAvailable(java.net.URL url) {
		// The reachability probe requests the same version file, so on success that file is
		// fetched twice.
		if (!isServerReachable()) {
			appendLog("update server not reachable, "
					+ "check your online update configuration"
					+ " and internet connection");
			return false;
		}
		try {
			log.info("check for updates started");

			InputStream xmlStream = null;
			HttpURLConnection connection = null;

			if (url.getProtocol().startsWith("https")) {
				log.debug("using ssl connection");
				connection = (HttpsURLConnection) url.openConnection();
			} else {
				log.debug("using plain connection");
				connection = (HttpURLConnection) url.openConnection();
			}
			String xmlDocText = "";
			xmlStream = connection.getInputStream();
			log.debug("stream opened (url=" + url + ")");
			byte[] buf = new byte[4096];
			int n;
			while ((n = xmlStream.read(buf)) != -1) {
				// Each chunk is decoded with the platform default charset and re-encoded with the
				// same charset below before parsing.
				xmlDocText += new String(buf, 0, n);
			}
			xmlStream.close();
			log.info("version info loaded");

			VersionInfoParser parser = new VersionInfoParser(new ByteArrayInputStream(xmlDocText.getBytes()));
			VersionEntry updateapplication = parser.findNewest();

			newVersion = updateapplication.getVersion();
			fileName = updateapplication.getFile();
			fileSize = updateapplication.getSize();
			log.info("newest version is " + newVersion);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}

		// Only a strictly newer version counts: "3.2.7" is greater than "3.2.6", so compareTo is
		// negative and true is returned, while "3.2.6" itself gives 0 and false.
		if (newVersion != null && Version.parse("3.2.6").compareTo(Version.parse(newVersion)) < 0) return true;
		else return false;

	}

	/**
	 * Sucht nach einer neueren Version und startet, falls vorhanden,
	 * deren Download und Installation.
	 */
	public final void performUpdate() {
		setModal(true);

		appendLog("checking for new version...");

		String serverUrl = application.getConfig().getServerUrl();
		if (!serverUrl.endsWith("/")) {
			serverUrl = serverUrl + "/";
		}

		java.net.URL versionFileUrl = null;
		try {
			versionFileUrl = new URL(serverUrl + "smartControl_3_02_06.xml");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		if (isUpdateAvailable(versionFileUrl)) {
			java.net.URL updateUrl = null;
			try {
				updateUrl = new java.net.URL(serverUrl + fileName);
			} catch (java.net.MalformedURLException e) {
				e.printStackTrace();
			}
			appendLog("new version (" + newVersion + ") available, starting download...");
			appendLog("note: smartControl will restart when the download has finished.");

			// Disabling OK keeps the dialog open during the download; DownloadProgressListener
			// enables it again when the thread ends.
			okButton.setEnabled(false);

			DownloadThread dt = new DownloadThread(this, updateUrl);
			// The total must be set before start, because the finished thread copies it into its
			// byte count, which the listener uses to detect success.
			dt.setTotalSize(fileSize);
			dt.start();

			// The maximum and the listener's setValue are both in bytes, so the bar shows the
			// fraction downloaded.
			progressBar.setMaximum(dt.totalSize);
			progressBar.setVisible(true);

			// Placeholder line that the listener's first tick overwrites with the progress text.
			appendLog(" ");

			// A Swing Timer runs the listener on the event dispatch thread every 200 ms, so the
			// component updates happen there.
			progressTimer = new Timer(200, new DownloadProgressListener(this, dt));

			progressTimer.start();
		} else {
			log.info("no updated version available");
			appendLog("no updated version available");
			okButton.setEnabled(true);
		}
	}

	/**
	 * Deletes the hg_o.dat backup that UpdateInstaller creates by renaming the previous
	 * executable; it does nothing when no backup exists.
	 */
	public static void removeBackup() {
		String dir = System.getProperty("user.dir");
		File oldExe = new File(dir, "hg_o.dat");
		if (oldExe.exists()) {
			oldExe.delete();
		}
	}

	void appendLog(String message) {
		logArea.append(message + "\n");
	}

	public void actionPerformed(ActionEvent actionEvent) {
		Object source = actionEvent.getSource();
		if (source == okButton) {
			dispose();
		}
	}
}
