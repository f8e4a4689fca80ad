package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreNode;

/**
 * A channel's sends port, which the channel owns (AbstractChannel).
 */
public abstract class SendsPort extends CoreNode {
}
