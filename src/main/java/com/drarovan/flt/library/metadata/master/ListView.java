package com.drarovan.flt.library.metadata.master;

/**
 * A view of a metadata holder that its companion type gives.
 */
public interface ListView {
}
