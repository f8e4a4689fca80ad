package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreNode;

/**
 * A channel's mixer port, which the channel owns (AbstractChannel).
 */
public abstract class MixerPort extends CoreNode {
}
