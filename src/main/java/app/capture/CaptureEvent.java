package app.capture;

/*
 * The <code>CaptureEvent</code> contains information about an event executed from a
 * <code>CaptureSession</code>.
 *
 * Codes: -1 error, 0 session finished, 1 recording started, 2 time limit reached,
 * 3 recording stopped, 4 grabbing finished, 5 encoding started, 6 encoding progress,
 * 7 encoding finished, 8 framerate adjusted, 9 grabbing too slow, 10 out of memory,
 * 11 unknown IO error.
 */
public final class CaptureEvent {

	// holds information about the event like the encoding progress
	private Object payload = null;
	
	// the event code
	private short code;


	/**
	 * source and creator are ignored; only the code is kept and the payload stays null.
	 */
	public CaptureEvent(CaptureSession source, Object creator, short code) {
		this.code = code;
	}

	/**
	 * The payload carries extra data, such as an Integer percentage for code 6.
	 */
	public CaptureEvent(CaptureSession source, Object creator, short code, Object payload) {
		this.payload = payload;
		this.code = code;
	}

	/**
	 * Returns the payload value
	 */
	public final Object getPayload (){
		return this.payload;
	}

	/**
	 * Returns the code value
	 */
	public final short getCode (){
		return this.code;
	}
}
