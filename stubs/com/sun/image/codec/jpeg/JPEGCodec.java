/*
 * Stand-in for Sun's old JPEG codec (com.sun.image.codec.jpeg), which left the JDK long ago and no
 * registry serves: only the members the screenshot and video capture call. It encodes baseline
 * JPEG through javax.imageio at the quality set, 0.75 when none is set.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGCodec {

	public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
		return new JPEGImageEncoder() {
			private float quality = 0.75f;

			public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image) {
				float[] q = {0.75f};
				return new JPEGEncodeParam() {
					// forceBaseline is ignored in this stub, unlike Sun's codec, which then limits
					// the quantization tables to baseline values.
					public void setQuality(float value, boolean forceBaseline) {
						q[0] = value;
					}

					public float getQuality() {
						return q[0];
					}
				};
			}

			public void setJPEGEncodeParam(JPEGEncodeParam param) {
				quality = param.getQuality();
			}

			public void encode(BufferedImage image) throws IOException {
				BufferedImage rgb = image;
				if (image.getType() != BufferedImage.TYPE_INT_RGB) {
					rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
					rgb.createGraphics().drawImage(image, 0, 0, null);
				}
				ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
				ImageWriteParam param = writer.getDefaultWriteParam();
				param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
				param.setCompressionQuality(quality);
				try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
					writer.setOutput(stream);
					writer.write(null, new IIOImage(rgb, null, null), param);
				} finally {
					writer.dispose();
				}
			}
		};
	}
}
