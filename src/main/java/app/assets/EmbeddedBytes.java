package app.assets;

/**
 * Second part of the "unregistered" overlay image, following PngImage.pngData.
 */
final class EmbeddedBytes {
	/**
	 * Order matters: ScreenCanvas copies these bytes directly after PngImage.pngData before
	 * decoding.
	 */
	static final byte[] data = {
		-41, -95, -90, 0, 0, 0, 15, 73, 68, 65, 84, 120, 94, 99, 96, 24,
		5, -93, -128, -127, 1, 0, 2, 8, 0, 1, -54, -18, 41, 121, 0, 0,
		0, 0, 73, 69, 78, 68, -82, 66, 96, -126};
}
