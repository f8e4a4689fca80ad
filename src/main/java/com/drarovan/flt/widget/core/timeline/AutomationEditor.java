package com.drarovan.flt.widget.core.timeline;

/**
 * A lane that edits automation points.
 */
public interface AutomationEditor {
}
