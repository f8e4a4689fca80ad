/*
 * Describes a dismissable, non-blocking information notice titled "Audio device opened" with an
 * empty description; each method returns a fixed value.
 */
package com.drarovan.flt.prefs;

import unnamed.NoticeSeverity;

class AudioDeviceOpenedNotice extends AbstractNotice
{
    @Override
    public NoticeSeverity getSeverity()
    {
        return NoticeSeverity.INFORMATION;
    }

    @Override
    public String getTitle()
    {
        return "Audio device opened";
    }

    @Override
    public String getDescription()
    {
        return "";
    }

    @Override
    public boolean isDismissable()
    {
        return true;
    }

    @Override
    protected boolean isBlocking()
    {
        return false;
    }
}
