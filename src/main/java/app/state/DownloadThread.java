package app.state;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * provides methods to download a file from an url and
 * reports the download state. This thread can not
 * check if the size of the downloaded file matches
 * it's expected size. So the caller has to do this.
 * After the download the file is installed.
 */
 
final class DownloadThread extends Thread {

	private UpdateDialog dialog;
	private URL srcUrl;
	/**
	 * Must be set via setTotalSize() before the listener compares progress against it.
	 */
	int totalSize = 0;
	/**
	 * Volatile so the listener's timer sees progress written by this thread; only this thread
	 * writes it.
	 */
	private volatile int downloadedBytes = 0;

	/**
	 * @param dialog update dialog that opened this thread
	 * @param srcUrl URL file to download
	 */
	public DownloadThread(UpdateDialog dialog, URL srcUrl) {
		super();
		this.dialog = dialog;
		this.srcUrl = srcUrl;
	}

	/**
	 * downloads the file into the working directory and installs it
	 */
	@Override
	public final void run() {
		String dir = System.getProperty("user.dir");
		// The extension runs from the last '.' of the whole URL, e.g. ".../setup.exe" gives
		// "hg_p.exe". A URL without '.' makes substring throw before the try.
		String ext = srcUrl.toString().substring(srcUrl.toString().lastIndexOf("."));
		File dst = new File(dir, "hg_p"+ext);
		java.io.InputStream input = null;
		java.io.OutputStream output = null;

		try {
			output = new FileOutputStream(dst);
			java.net.HttpURLConnection connection = null;
			// Both branches yield an HttpURLConnection; the https branch only casts to the SSL
			// subtype.
			if (srcUrl.getProtocol().startsWith("https")) {
				UpdateDialog.log.debug("using ssl connection");
				connection = (HttpsURLConnection) srcUrl.openConnection();
			} else {
				UpdateDialog.log.debug("using plain connection");
				connection = (HttpURLConnection) srcUrl.openConnection();
			}

			input = connection.getInputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = input.read(buf)) != -1) {
				downloadedBytes += n;
				output.write(buf, 0, n);

				try {
					// The 10ms pause per block of up to 4096 bytes caps throughput near 400 kB/s.
					Thread.sleep(10L);
				} catch (InterruptedException e) {
				}
			}
			input.close();
			output.close();
			UpdateInstaller updateInstaller = new UpdateInstaller(dialog.application);
			updateInstaller.install(dst);
			// Set only after install() returns, which the listener treats as success.
			downloadedBytes = totalSize;
			UpdateDialog.log.info("file downloaded");
		} catch (IOException e) {
			e.printStackTrace();
			try {
				if (input != null) input.close();
				if (output != null) output.close();
			} catch (IOException closing) {
			}
		}
	}

	/**
	 * sets the size of the file that has to be downloaded
	 * @param size size of file in bytes 
	 */
	public final void setTotalSize(int size) {
		this.totalSize = size;
	}

	/**
	 * returns the number of bytes downloaded so far
	 * @return number of bytes downloaded
	 */
	public final int getDownloadedBytes() {
		return downloadedBytes;
	}

	/**
	 * @return total number of bytes to download
	 */
	public final int getTotalSize() {
		return totalSize;
	}

}
