package com.drarovan.flt.document.core.iface.clipboard.automation;

/**
 * An automation lane as the automation clipboard holds it.
 */
public interface AutomationLane {
}
