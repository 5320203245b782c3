package com.tornebex.smartcontrol.viewer.tools;

import java.awt.Color;
import java.awt.Cursor;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.plaf.ButtonUI;

/**
 * A button that looks like a link: blue text, underlined while the mouse is over it, painted by
 * CustomButtonUI. Its listeners open the link.
 */
public final class HyperlinkLabel extends JButton {

	/**
	 * A null url is allowed and only leaves the tooltip unset.
	 */
	public HyperlinkLabel(String text, URL url) {
		super(text);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
		setRolloverEnabled(true);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		if (url != null) {
			setToolTipText(url.toString());
		}
	}

	/**
	 * The JButton constructor already calls this, so CustomButtonUI is in place before the setters
	 * below run. It is installed again on every look-and-feel change.
	 */
	@Override
	public void updateUI() {
		setUI((ButtonUI) CustomButtonUI.createUI(this));
	}

	public Color getLinkColor() {
		return Color.BLUE;
	}

	public Color getPressedColor() {
		return Color.RED;
	}

	/** 1: underlined while the mouse is over the link. */
	public int getUnderlineMode() {
		return 1;
	}
}
