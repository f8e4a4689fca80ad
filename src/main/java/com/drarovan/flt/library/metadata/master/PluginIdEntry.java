package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.CoreNode;

/**
 * One device id of a plug-in id set.
 */
public class PluginIdEntry extends CoreNode {
}
