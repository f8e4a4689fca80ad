/*
 * Supplies an empty text label for any data source and ignores its argument; the axis layer it is
 * given is only stored.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.TextLabel;
import unnamed.LabelSource;
import unnamed.Label;

class BlankLabelProvider implements LabelSource {
    final AxisLayer source;

    BlankLabelProvider(final AxisLayer source) {
        this.source = source;
    }

    @Override
	public Label getLabel(final Object datasource) {
        return new TextLabel("");
    }

}
