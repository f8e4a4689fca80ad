package com.drarovan.ramona.core;

/**
 * An undo step under another name; see UndoStep.
 */
public class UndoScope extends UndoStep {
}
