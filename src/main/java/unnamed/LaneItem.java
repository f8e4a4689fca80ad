package unnamed;

/**
 * An item of a lane, with the object that owns it.
 */
public interface LaneItem {

    Object getOwner();
}
