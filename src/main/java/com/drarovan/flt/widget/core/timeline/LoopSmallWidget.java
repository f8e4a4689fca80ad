/*
 * A passive widget that shows only the small loop icon inside a stack layout. create() needs a
 * fixed order: icon setup, then finishInit, then the readiness assert.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.ClickHandler;
import unnamed.DebugAssert;
import unnamed.IconColors;
import unnamed.IconElement;
import unnamed.IconProvider;
import unnamed.Layout;
import unnamed.StackLayout;

public class LoopSmallWidget extends TimelineIconWidget implements IconProvider {

	private IconElement loopIcon;

	public static LoopSmallWidget create() {
		LoopSmallWidget item = new LoopSmallWidget();
		item.initLoopIcon();

		item.finishInit();
		assert DebugAssert.checkState(item.isReady());

		return item;
	}

	protected LoopSmallWidget() {
		super();
	}

	/**
	 * Content is reset before the icon is added, so the layout holds only this icon.
	 */
	protected final void initLoopIcon() {
		super.initWidget();
		resetContent();

		loopIcon = IconElement.create();
		loopIcon.setIconName("loop_small.svg");
		loopIcon.setColor(IconColors.defaultColor());
		StackLayout wrappingElement = StackLayout
				.create();
		wrappingElement.add(loopIcon, 0, 0);
		setLayout((Layout) wrappingElement);
	}

	@Override
	protected void onRefresh() {
		super.onRefresh();

		// After the superclass refresh, each refresh removes any click handler and marks the
		// widget passive again.
		setClickHandler((ClickHandler) null);
		setPassive(true);
	}

}
