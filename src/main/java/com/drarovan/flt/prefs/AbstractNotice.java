package com.drarovan.flt.prefs;

import unnamed.NoticeSeverity;

/**
 * A notice the program shows the user: how much it matters, its title and description, and
 * whether the user can dismiss it and must see to it before going on.
 */
public abstract class AbstractNotice {

    public abstract NoticeSeverity getSeverity();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract boolean isDismissable();

    protected abstract boolean isBlocking();
}
