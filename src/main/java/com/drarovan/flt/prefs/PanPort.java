package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreNode;

/**
 * A channel's pan port, which the channel owns (AbstractChannel).
 */
public abstract class PanPort extends CoreNode {
}
