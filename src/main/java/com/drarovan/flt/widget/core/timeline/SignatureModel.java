package com.drarovan.flt.widget.core.timeline;

import unnamed.SpreadRenderer;

/**
 * A lane the time-signature pencil draws on: setting the position of its spread renderer places a
 * time signature there.
 */
public abstract class SignatureModel extends PencilModel {

    public abstract SpreadRenderer getSpreadRenderer();
}
