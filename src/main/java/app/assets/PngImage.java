package app.assets;

/**
 * First part of the "unregistered" overlay image; ScreenCanvas appends EmbeddedBytes.data. The
 * overlay is a blank placeholder (a plain grey 200 x 20 PNG): its art is not part of the source.
 */
final class PngImage {
	/**
	 * Must stay first in the combined array; ScreenCanvas decodes it only with EmbeddedBytes.data
	 * appended.
	 */
	static final byte[] pngData = {
		-119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82,
		0, 0, 0, -56, 0, 0, 0, 20, 1, 3, 0, 0, 0, -14, 106, -32,
		-119, 0, 0, 0, 6, 80, 76, 84, 69, -64, -64, -64, 0, 0, 0, 43};
}
