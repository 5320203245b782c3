package com.tornebex.smartcontrol.viewer.tools;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Converts Image to BufferedImage.
 */
public final class ImageConverter {

  /**
   * Converts an Image to an BufferedImage.
   *
   * @param image the image to be converted
   * @return the converted image
   */
  public static BufferedImage toBufferedImage(final Image image) {
    // A BufferedImage is returned as is, so the caller may get the same instance rather than a
    // copy.
    if (image instanceof BufferedImage)
      return (BufferedImage) image;

    // getWidth and getHeight with a null observer return -1 for an image that has not loaded yet,
    // and the constructor then throws.
    final BufferedImage buffImage = new BufferedImage(
            image.getWidth(null), image.getHeight(null),
            BufferedImage.TYPE_INT_ARGB);

    final Graphics2D g = buffImage.createGraphics();
    g.drawImage(image, 0, 0, null);
    g.dispose();

    return buffImage;
  }
}
