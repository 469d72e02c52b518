package common;

/**
 * Holds one value for a listener that is handed on (Main for the drawer, the Application for consent).
 */
public class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
