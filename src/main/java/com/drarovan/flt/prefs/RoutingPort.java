package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreNode;

/**
 * A channel's routing port, which the channel owns (AbstractChannel).
 */
public abstract class RoutingPort extends CoreNode {
}
