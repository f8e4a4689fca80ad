/*
 * Singleton descriptor for a panel widget that is hidden by default, filed under core/timeline,
 * and given the default items on configure. Descriptor, properties, presets and storage each come
 * from createData as a new QuantizeStartPopupPanel, so they are four separate objects, not one
 * shared instance.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.CoreNode;

import java.util.List;

import unnamed.PanelProperties;
import unnamed.PanelPresets;
import unnamed.PanelDescriptor;

public class QuantizeStartPopupWidget extends PanelWidgetDescriptor {

	/**
	 * The only instance, since the constructor is private.
	 */
	public static final QuantizeStartPopupWidget INSTANCE = new QuantizeStartPopupWidget();

	private QuantizeStartPopupWidget() {
		super("quantize_start_popup_panel_widget", 2642);
	}

	@Override
	public void configure() {
		this.addItems(PanelWidgetDescriptor.DEFAULT_ITEMS);
	}

	@Override
	protected void addItems(final List items) {
		super.addItems(items);
	}

	@Override
	public void onLoad() {
		super.onLoad();
	}

	@Override
	public Class getDataClass() {
		return QuantizeStartPopupPanel.class;
	}

	protected QuantizeStartPopupPanel createData() {
		return new QuantizeStartPopupPanel();
	}

	@Override
	public String getCategory() {
		return "core/timeline";
	}

	@Override
	protected PanelDescriptor createDescriptor() {
		return this.createData();
	}

	@Override
	protected PanelProperties createProperties() {
		return this.createData();
	}

	@Override
	protected PanelPresets createPresets() {
		return this.createData();
	}

	@Override
	protected CoreNode createStorage() {
		return this.createData();
	}

	@Override
	public boolean isVisibleByDefault() {
		return false;
	}

}
