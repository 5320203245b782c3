package app.capture;

/*
 * The <code>ProgressEvent</code> class is used to signal the encoding progress to listeners
 */
public final class ProgressEvent {

	// holds the percentage of encoding, the progress as an Integer value: 0-100
	private Object payload = null;

	// -1 for encoding progress
	private short code;

	/**
	 * source and creator are not stored; MovieWriter sends code -1 with an Integer percentage.
	 */
	public ProgressEvent(MovieWriter source, Object creator, short code, Object payload) {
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
