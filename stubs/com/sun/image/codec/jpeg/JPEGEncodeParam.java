/*
 * Stand-in for Sun's old JPEG encoding parameters; see JPEGCodec. Only the quality is kept.
 */
package com.sun.image.codec.jpeg;

public interface JPEGEncodeParam {
	void setQuality(float quality, boolean forceBaseline);

	float getQuality();
}
