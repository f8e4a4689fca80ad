package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.CoreNode;

/**
 * The contents a device holds.
 */
public class ContentsNode extends CoreNode {
}
