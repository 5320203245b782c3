package com.tornebex.smartcontrol.viewer.application;

/**
 * The status a PortConnection reports to its listener: code 0 when the phone has connected (the
 * value is then the PortConnection itself), 1 when the port is in use; the message names the port.
 */
public final class ResponseHolder {
    private Object value;
    private short code;
    private String message;

    /**
     * The source is not stored; a listener sees only value, code and message.
     */
    public ResponseHolder(PortConnection source, Object value, short code, String message) {
        this.value = value;
        this.code = code;
        this.message = message;
    }

    public final short getCode() {
        return code;
    }

    public final Object getValue() {
        return value;
    }

    public final String getMessage() {
        return message;
    }
}
