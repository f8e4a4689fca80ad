package unnamed;

/**
 * One ping of a signal setting, sent to the control surface's script: the signal it came from.
 */
public class Ping {

    private final Object source;

    public Ping(final Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
