/*
 * Small undecorated window with a label and an indeterminate progress bar, shown as soon as it is
 * constructed, which owns the ImageLoader that fetches one image below the configured image base.
 * The caller starts the download with start, polls isLoaded and then takes getImage; both pass
 * through to the loader.
 */
package com.tornebex.smartcontrol.viewer.applet;

import java.awt.Color;
import java.awt.Image;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

import com.tornebex.smartcontrol.viewer.i18n.Translator;

final class LoadingWindow extends JWindow {

  private ImageLoader loader;
  final SmartControl control;

  public LoadingWindow(SmartControl control, JApplet applet, String url) {
    super();
    this.control = control;

    try {
      URL imageResourceUrl = new URL(control.settings.getImageResourceBaseUrl());
      // For a base whose path is /img/ and url a.png, imagePath becomes /img/smartControl/a.png;
      // the trailing slash is dropped first so it is not doubled.
      String imagePath = imageResourceUrl.getPath().replaceAll("/$", "") + "/smartControl/" + url;
      String wholeUrlString = imageResourceUrl.toString();
      // Cutting the full text at the last occurrence of its path leaves scheme, host and port,
      // which the loader joins with imagePath again. An empty path matches at the end, so the
      // whole text is kept.
      int i_path = wholeUrlString.lastIndexOf(imageResourceUrl.getPath());
      String baseHostOnly = wholeUrlString.substring(0, i_path);
      URL urlForImage = new URL(baseHostOnly);
      loader = new ImageLoader(this, urlForImage, imagePath);
    } catch (MalformedURLException e) {
      e.printStackTrace();
      // On a malformed base URL the window is left unbuilt and loader stays null: there is no
      // image, so isLoaded() is true at once and getImage() gives null.
      return;
    }
    this.setLayout(null);
    this.getContentPane().setBackground(new Color(7434609));
    setLocationRelativeTo(applet.getGlassPane());
    // This replaces the position just computed from the applet and places the window at 400,400 on
    // screen.
    setLocation(400, 400);
    setSize(220, 70);


    JProgressBar progressBar = new JProgressBar();
    progressBar.setIndeterminate(true);
    progressBar.setBackground(new Color(10079487));
    progressBar.setForeground(new Color(13158));
    progressBar.setSize(180, 17);
    progressBar.setLocation(20, 40);
    progressBar.setVisible(true);
		JLabel loadingLabel = new JLabel(new Translator(control.settings.getDisplayLanguage())
				.translate("GENERAL_LOADING_IMAGE"));
		loadingLabel.setForeground(Color.white);
    loadingLabel.setSize(200, 20);
    loadingLabel.setLocation(10, 10);
    
    getContentPane().add(progressBar);
    getContentPane().add(loadingLabel);

    setVisible(true);
    toFront();
    requestFocus();
	}
 
	public final void start() {
	  if (loader != null) loader.start();
	}

	public final Image getImage() {
    return loader == null ? null : loader.getImage();
  }
	
	public final boolean isLoaded() {
	  return loader == null || loader.isLoaded();
	}
}
