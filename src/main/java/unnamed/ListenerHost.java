package unnamed;

/**
 * Something a widget listens to while it is attached: the value that tells when it changes, or
 * null.
 */
public interface ListenerHost {

    ObjectValue getListenable();
}
