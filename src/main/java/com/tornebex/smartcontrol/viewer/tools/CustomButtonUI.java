/*
 * Swing look-and-feel delegate that paints button text in link colors and draws an underline
 * beneath it, depending on the label's underline mode.
 */
package com.tornebex.smartcontrol.viewer.tools;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalButtonUI;

final class CustomButtonUI extends MetalButtonUI {
  /**
   * A single stateless delegate is shared by every component, and createUI returns it whatever the
   * argument.
   */
  private static final CustomButtonUI instance = new CustomButtonUI();

  public CustomButtonUI() {
  }

  public static ComponentUI createUI(final JComponent c) {
    return instance;
  }

  @Override
  protected final void paintText(final Graphics g, final JComponent c, final Rectangle textRect,
          final String text) {
    // This UI must only be installed on HyperlinkLabel components; any other button throws
    // ClassCastException here.
    final HyperlinkLabel b = (HyperlinkLabel) c;
    final ButtonModel model = b.getModel();

    // Foreground is set before the superclass paints, so the text is drawn in the pressed or link
    // color.
    if(model.isEnabled()) {
      if(model.isPressed())
        b.setForeground(b.getPressedColor());
      else
        b.setForeground(b.getLinkColor());
    }

    super.paintText(g, c, textRect, text);

    // underline: mode 1 only on rollover, modes 0 and 3 always
    final int type = b.getUnderlineMode();
    if((type == 1 && model.isRollover()) ||
        (type == 0 || type == 3)) {
      final FontMetrics fm = g.getFontMetrics();
      final int x = textRect.x + getTextShiftOffset();
      // The underline sits on the last row of the text box: with textRect.y 10, ascent 12, descent
      // 3 and no shift, y is 24.
      final int y = textRect.y + fm.getAscent() + fm.getDescent() +
          getTextShiftOffset() - 1;

      if(model.isEnabled()) {
        g.setColor(b.getForeground());
        g.drawLine(x, y , x + textRect.width - 1, y);
      } else {
        g.setColor(b.getBackground().brighter());
        g.drawLine(x, y , x + textRect.width - 1, y);
      }
    }
  }
}
