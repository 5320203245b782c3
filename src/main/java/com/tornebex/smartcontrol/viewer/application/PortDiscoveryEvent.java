/*
 * Carries the event type and port name that PortScanner passes to its listeners' onPortFound when
 * a new serial port appears; EVENT_GENERIC is the only type defined.
 */
package com.tornebex.smartcontrol.viewer.application;

public final class PortDiscoveryEvent {
    private short type = EVENT_GENERIC;
    private String name = "";
    public final static short EVENT_GENERIC = 0;

    // contextual information about the event
    public PortDiscoveryEvent(PortScanner source, Object context, short type, String name) {
        this.type = type;
        this.name = name;
    }

    public final short getType() {
        return type;
    }

    public final String getName() {
        return name;
    }
}
