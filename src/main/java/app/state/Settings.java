package app.state;

import java.util.HashMap;

/**
 * One command of an update's update.xml: its type, whether it runs on restart, and its
 * string-keyed parameters. The map is created once and never replaced.
 */
public final class Settings {
    private String type;
    private boolean onRestart;
    private HashMap properties = new HashMap();

    /**
     * Putting an existing key replaces its earlier value.
     */
    public final void putProperty(final String key, final String value){
        properties.put(key, value);
    }

    public final String getType() {
        return type;
    }

    public final void setType(final String type) {
        this.type = type;
    }

    /**
     * Returns the live map, not a copy, so callers' changes show up here.
     */
    public final HashMap getProperties() {
        return properties;
    }

    public final void setOnRestart(final boolean onRestart) {
        this.onRestart = onRestart;
    }

    public final boolean isOnRestart() {
        return onRestart;
    }
}
