/*
 * Downloads one image on a background thread and exposes it through polled getters. run fetches
 * the base URL joined with the resource, buffers the whole body, decodes it with
 * SmartControl.decodeImage and then sets loaded. Callers poll isLoaded and read getImage once it
 * is true.
 */
package com.tornebex.smartcontrol.viewer.applet;

import java.awt.Image;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

final class ImageLoader extends Thread {

	private volatile Image image;
	private URL url;
	private String resource;
	private volatile boolean loaded = false;
	private LoadingWindow window;

	public ImageLoader(LoadingWindow window, URL url, String resource) {
		super();
		this.window = window;
		this.url = url;
		this.resource = resource;
		System.out
				.println("ImageLoader constructed with url=\"" + url + "\" and resource=\"" + resource + "\"");
	}

	public final void run() {
		URL urlObject;
		HttpURLConnection connection = null;
		try {

			// The request URL is a plain string join of base and resource, so the resource must
			// bring its own leading slash.
			urlObject = new URL(this.url + this.resource);
			HttpURLConnection.setFollowRedirects(true);
			connection = (HttpURLConnection) urlObject.openConnection();

			connection.setConnectTimeout(10000);
			connection.setUseCaches(false);
			connection.setDefaultUseCaches(false);
			connection.setInstanceFollowRedirects(true);
			connection.setAllowUserInteraction(false);
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestMethod("GET");

			if (this.url.toString().startsWith("https://")) {
				HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
				httpsConnection.setHostnameVerifier(new ImageHostnameVerifier(this));
			}

			connection.connect();

			InputStream dataInputStream = connection.getInputStream();
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

			// read the whole response into memory
			byte[] data = new byte[8192];
			int numRead = 0;
			int offset = 0;

			// read returns -1 at end of stream, which ends the loop; offset stays 0, so each chunk
			// is copied from the start of the buffer.
			while ((numRead = dataInputStream.read(data)) > 0) {
				byteArrayOutputStream.write(data, offset, numRead);
			}
			byteArrayOutputStream.flush();

			this.image = SmartControl.decodeImage(byteArrayOutputStream.toByteArray());

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		// loaded is set after an IOException too, leaving image null. Both fields are volatile and
		// image is written first, so a caller that sees loaded as true also sees the image.
		this.loaded = true;
	}

	public final boolean isLoaded() {
		return this.loaded;
	}

	public final Image getImage() {
		return this.image;
	}
}
