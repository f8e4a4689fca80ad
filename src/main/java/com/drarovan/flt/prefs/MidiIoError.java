/*
 * User-facing error message for a failed MIDI port. It is always at ERROR level and always flagged
 * as needing attention, with a summary chosen by the input flag and details formed as title,
 * colon, detail.
 */
package com.drarovan.flt.prefs;

import unnamed.MessageLevel;
import unnamed.UserMessage;

public class MidiIoError extends UserMessage {

	private final String title;
	private final boolean input;
	private final String detail;
	
	public MidiIoError(String title, boolean input, String detail) {
		this.title = title;
		this.input = input;
		this.detail = detail;
	}
	
    @Override
    public MessageLevel getLevel()
    {
        return MessageLevel.ERROR;
    }
	
	@Override
	public String getSummary() {
		return input ? "MIDI Input Error" : "MIDI Output Error";
	}

    @Override
    public String getDetails() 
    {
        return title + ": " + detail;
    }

	@Override
    public boolean needsAttention()
    {
        return true;
    }
}
