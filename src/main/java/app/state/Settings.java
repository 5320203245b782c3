package app.state;

import java.util.HashMap;

/**
 * Holds a label, a boolean flag and a string-keyed property map. The map is created once and never
 * replaced.
 */
public final class Settings {
    private String label;
    private boolean flag;
    private HashMap properties = new HashMap();

    /**
     * Putting an existing key replaces its earlier value.
     */
    public final void putProperty(final String key, final String value){
        properties.put(key, value);
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(final String label) {
        this.label = label;
    }

    /**
     * Returns the live map, not a copy, so callers' changes show up here.
     */
    public final HashMap getProperties() {
        return properties;
    }

    public final void setFlag(final boolean flag) {
        this.flag = flag;
    }

    public final boolean isFlag() {
        return flag;
    }
}
