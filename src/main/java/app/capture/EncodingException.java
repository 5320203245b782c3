package app.capture;

/**
 * The <code>EncodingException</code> extends the java.lang.Exception class by
 * adding a <code>(short)code</code> value to the object which can be fetched
 * from all catchers to distinguish different kinds of errors
 */
public final class EncodingException extends Exception {

	// the error code
	private short code;

	/**
	 * closingEncoder is not stored. Codes: 0 general error, 1 out of memory, 2 IO error, as
	 * FrameGrabber maps them.
	 */
	public EncodingException(MovieWriter closingEncoder, short code) {
		this.code = code;
	}

	/**
	 * returns the associated code for this error
	 */
	public final short getCode() {
		return this.code;
	}


}
