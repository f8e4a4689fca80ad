package com.drarovan.windowing_system;

/**
 * Stand-in: what a drag-and-drop offers the target, a copy or a move of its content.
 */
public enum OfferKind {
    COPY,
    MOVE
}
