package com.drarovan.flt.document.core.master.device;

import unnamed.ModelDataObject;

/**
 * A data object of a document.
 */
public interface DocumentDataObject extends ModelDataObject {
}
