package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.CoreNode;

import unnamed.PanelDescriptor;
import unnamed.PanelPresets;
import unnamed.PanelProperties;

/**
 * The quantize start popup panel: its description, properties, presets and storage in one.
 */
public class QuantizeStartPopupPanel extends CoreNode implements PanelDescriptor, PanelProperties, PanelPresets {
}
