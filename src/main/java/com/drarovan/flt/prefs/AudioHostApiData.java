package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A host API's settings record (type AudioHostApiType).
 */
public interface AudioHostApiData extends CoreDataObject {
}
