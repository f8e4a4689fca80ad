package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreNode;

/**
 * A channel's solo port, which the channel owns (AbstractChannel).
 */
public abstract class SoloPort extends CoreNode {
}
