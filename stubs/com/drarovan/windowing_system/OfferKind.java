/*
 * Stand-in: the kind of a drag-and-drop offer of the windowing layer.
 */
package com.drarovan.windowing_system;

/**
 * What a drop would do with the dragged data.
 */
public enum OfferKind {
    MOVE,
    COPY,
    LINK;
}
