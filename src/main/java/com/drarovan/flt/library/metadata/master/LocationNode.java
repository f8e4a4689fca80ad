package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.CoreNode;

/**
 * A location where files of a preset file type are found (type LocationType).
 */
public class LocationNode extends CoreNode {
}
