/*
 * Describes the top-level automation timeline to the widget registry through a single shared
 * instance. It carries the instance's key and id, the content class TopLevelAutomationTimeline and
 * the group path core/timeline, and sets the default category on load.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

public class TopLevelAutomationTimelineWidget extends WidgetDescriptor {
public static final TopLevelAutomationTimelineWidget INSTANCE = new TopLevelAutomationTimelineWidget();

	private TopLevelAutomationTimelineWidget()  {
		super("top_level_automation_timeline_widget", 2845);
	}

	/**
	 * Lets subclasses supply their own key and id.
	 */
	protected TopLevelAutomationTimelineWidget(String key, int id) {
		super(key, id);
	}

	@Override
	public void onLoad() {
		setCategory(WidgetDescriptor.DEFAULT_CATEGORY);
	}

	@Override
	protected void onItemsChanged(List items) {
		super.onItemsChanged(items);
	}

	@Override
	public void onUnload() {
		super.onUnload();
	}

	@Override
	public Class getContentClass() {
		return TopLevelAutomationTimeline.class;
	}

	@Override
	public String getGroupPath() {
		return "core/timeline";
	}

}
