/*
 * A background thread that lists the serial ports known to CommPortIdentifier every intervalMs. It
 * tells each registered RfbClient about any serial port whose name was missing from the previous
 * scan. The first scan only records names, so ports already present at start are never reported.
 * shutdown() sets a volatile flag, and the loop ends after its current sleep.
 */
package com.tornebex.smartcontrol.viewer.application;

import gnu.io.CommPortIdentifier;

import java.util.Enumeration;
import java.util.Vector;

public final class PortScanner extends Thread {
    private Vector listeners;
    /**
     * Port names from the previous scan. It is null until the first scan finishes, which
     * suppresses reports on that scan.
     */
    private Vector lastPorts;
    private volatile boolean stopRequested = false;
    private int intervalMs;
    private int scanCount;

    public PortScanner(int intervalMs) {
        listeners = new Vector ();
        this.intervalMs = intervalMs; // ms between scans
        this.scanCount = 0;
    }

    public final void addListener(RfbClient listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void run() {
        try { Thread.sleep(0); } catch (InterruptedException e2) { }

        while (!stopRequested) {
            // get port list
            Vector ports = new Vector();
            Enumeration portEnum = CommPortIdentifier.getPortIdentifiers();
            while (portEnum.hasMoreElements()) {
                CommPortIdentifier portIdentifier =
                        (CommPortIdentifier) portEnum.nextElement();
                if (portIdentifier.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                    if (lastPorts != null) {
                        if (!lastPorts.contains(portIdentifier.getName())) {
                            for (int i=0; i<listeners.size(); i++) {
                                ((RfbClient) listeners.get(i)).onPortFound(
                                        new PortDiscoveryEvent(this, this, PortDiscoveryEvent.EVENT_GENERIC,
                                                portIdentifier.getName()));
                            }
                        }
                    }
                    ports.add(portIdentifier.getName());
                }
            }
            // The list is replaced on each round, so a port that disappears for one scan and then
            // returns is reported again.
            lastPorts = ports;

            try {
                Thread.sleep(intervalMs);
            } catch (InterruptedException e2) {
                // ignore
            }
        }
    }

    public final void shutdown() {
        stopRequested = true;
    }
}
