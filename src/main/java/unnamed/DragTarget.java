package unnamed;

/**
 * What a tracker visits a position on, with its flags.
 */
public interface DragTarget {

    int getFlags();
}
