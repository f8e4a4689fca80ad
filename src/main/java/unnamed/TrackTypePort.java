package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A channel's track type port, which the channel owns (AbstractChannel); not the TrackType enum of track kinds.
 */
public abstract class TrackTypePort extends CoreNode {
}
