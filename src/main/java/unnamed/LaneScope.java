package unnamed;

/**
 * What a lane of a clip is attached in: the clip.
 */
public class LaneScope extends Scope {

    public LaneScope(final Object ownerNode) {
        super(ownerNode);
    }
}
