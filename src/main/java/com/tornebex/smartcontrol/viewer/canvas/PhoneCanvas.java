/*
 * Draws the phone skin image and maps mouse positions onto the phone's keys. The constructor loads
 * the skin and copies the phone's keys into scaledHotspots, which setZoom rescales. Hit tests, key
 * outlines and the highlight all use that scaled set. findHotspot also marks the hit key as
 * selected and starts a one-second timer whose TimeoutListener clears the highlight once the mouse
 * is no longer held. Without a skin, only the component size is set, from the phone or remote
 * screen size plus a 30-pixel margin.
 */
package com.tornebex.smartcontrol.viewer.canvas;

import com.tornebex.smartcontrol.viewer.applet.ControlSettings;
import com.tornebex.smartcontrol.viewer.applet.SmartControl;

import app.log.Logger;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.JComponent;
import javax.swing.Timer;

public class PhoneCanvas extends JComponent {
	private static Logger logger = Logger.getInstance();
	
	private SmartControl control;
	private Image image = null;

	private PhoneKey[] hotspots;
	private PhoneKey[] scaledHotspots;
	private int imageWidth;
	private int imageHeight;
	PhoneKey selected = null;
	private ControlSettings settings;
	Timer resetTimer;
	private boolean hasImage;
	ClickDetector clickListener;

	public PhoneCanvas(SmartControl control) {
		
		this.control = control;
		settings = control.getSettings();
		
		String skinName = control.getPhone().getSkinName();
		// A null skin name means no image. hasImage is computed again after loading, so a load
		// that returns null also counts as no image.
		hasImage = skinName != null;
			
		if (hasImage) {
			try {
				image = control.loadImage(skinName);
			} catch (Exception e) {
				e.printStackTrace();
			}
			hasImage = image != null;
			
			// Up to three waits for the image. Only a tracker error leads to another try with a
			// new tracker.
			for (int i = 0; i < 3; i++) {
				MediaTracker tracker = new MediaTracker(this);
				tracker.addImage(image, 1);
				
				try {
					tracker.waitForAll();
				} catch (InterruptedException e) {
				}
				if (!tracker.isErrorAny()) {
					break;
				}
				
				tracker.getErrorsID(1);
				logger.logError("an error occurred while loading image \""
					+ skinName + "\"");
			}
			
		}
		
		hotspots = control.getPhone().getKeys();
		this.scaledHotspots = new PhoneKey[hotspots.length];
		// Starts as a copy of the unscaled keys, which is the 100 percent case, so hit tests work
		// before setZoom is called.
		System.arraycopy(hotspots, 0, this.scaledHotspots, 0, hotspots.length);
	}

	/**
	 * Sends a click to device. Time value determines how long key should be pressed in milliseconds.
	 * @param key the key to press
	 * @param duration how long the key was pressed, in milliseconds
	 */
	public final void sendClick(PhoneKey key, int duration) {
		if (key != null) {
			byte tenths;
			// Duration is sent in tenths of a second, with at least 1: 250 ms gives 2, and 50 ms
			// gives 1. Presses longer than 12.7 s send 127.
			if ((tenths = (byte) Math.min(duration / 100, 127)) < 1) {
				tenths = (byte) 1;
			}

			control.sendRequest(key.getLabel(), key.getIndex(), key.getKind(),
				false, tenths);
		}
	}

	/**
	 * Returns the first scaled key that contains the point, or null. On a hit it selects the key
	 * for highlighting and replaces any running reset timer, so the highlight lasts one second
	 * after the latest hit.
	 */
	public final PhoneKey findHotspot(int x, int y) {
		for (int i = 0; i < scaledHotspots.length; i++) {
			if (scaledHotspots[i].contains(x, y)) {
				this.selected = scaledHotspots[i];
				repaint();
				if (resetTimer != null)
					resetTimer.stop();
				
				resetTimer = new Timer(1000, new TimeoutListener(this));
				resetTimer.start();
				return this.scaledHotspots[i];
			}
		}
		
		return null;
	}
	
	public final boolean hasSkinImage() {
		return hasImage;
	}
	
	public final void setZoom(int factor) {
		if (hasImage) {
			// factor is a percentage: at 150, a 200x400 skin becomes 300x600.
			imageWidth = (int) (image.getWidth(this) * (factor / 100D));
			imageHeight = (int) (image.getHeight(this) * (factor / 100D));
			
			// At 100 the original keys are copied back rather than scaled.
			if (factor == 100) {
				System.arraycopy(this.hotspots, 0, this.scaledHotspots, 0, this.hotspots.length);
			} else {
				for (int j = 0; j < this.hotspots.length; ++j) {
					this.scaledHotspots[j] = this.hotspots[j]
						.scale(factor);
				}
			}
			setSize(imageWidth, imageHeight);	
		} else {
			// Uses the phone's size while disconnected and the remote screen's size once
			// connected, plus 30, then scales. For example, a 240x320 screen at 50 gives 135x175.
			if (!control.getConnection().isConnected()) {
				this.setSize(
						(int) ((control.getPhone().getWidth() + 30) * (factor / 100.0)),
						(int) ((control.getPhone().getHeight() + 30) * (factor / 100.0)));
			} else {
				this.setSize(
						(int) ((control.getConnection().connection.getScreenWidth() + 30) * (factor / 100.0)),
						(int) ((control.getConnection().connection.getScreenHeight() + 30) * (factor / 100.0)));
			}
		}
	}

	@Override
	public final void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		if (hasImage) {
			// Draws at the size set by setZoom; imageWidth and imageHeight stay 0 until it runs.
			g.drawImage(image, 0, 0, imageWidth, imageHeight, this);
			if (settings.getShowKeyBoundaries()) {
				g.setColor(Color.RED);
				for (int i = 0; i < this.scaledHotspots.length; i++) {
					// Each key is outlined as a quadrilateral through corners 3, 4, 2, 1 and back
					// to 3.
					g.drawLine(this.scaledHotspots[i].getX3(), this.scaledHotspots[i].getY3(), this.scaledHotspots[i].getX4(),
							this.scaledHotspots[i].getY4());
					g.drawLine(this.scaledHotspots[i].getX4(), this.scaledHotspots[i].getY4(), this.scaledHotspots[i].getX2(),
							this.scaledHotspots[i].getY2());
					g.drawLine(this.scaledHotspots[i].getX2(), this.scaledHotspots[i].getY2(), this.scaledHotspots[i].getX1(),
							this.scaledHotspots[i].getY1());
					g.drawLine(this.scaledHotspots[i].getX1(), this.scaledHotspots[i].getY1(), this.scaledHotspots[i].getX3(),
							this.scaledHotspots[i].getY3());
				}
			}
			
			if (settings.getHighlightPressedKeys()) {
				if (this.selected != null) {
					// Fills the selected key in red with alpha 120 of 255 over the skin, using the
					// same corner order as the outline.
					g.setColor(new Color(255, 0, 0, 120));
					int[] xPoints = {selected.getX3(),
							selected.getX4(), selected.getX2(), selected.getX1()};
					int[] yPoints = {selected.getY3(),
							selected.getY4(), selected.getY2(), selected.getY1()};
					g.fillPolygon(xPoints, yPoints, 4);
					g.setColor(Color.RED);
				}
			}			
		}
	}
}
