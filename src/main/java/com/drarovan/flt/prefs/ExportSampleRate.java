/*
 * Lists the choices for one export-rate preference, each pairing an int value with a string key.
 * All constants return the same id and preference key, so they are alternatives for a single
 * setting. Each constant may be given a binding once.
 */
package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

import unnamed.PreferenceBinding;

public enum ExportSampleRate implements CoreOptionValue
{
	/**
	 * CURRENT carries 0 as its value, while the other two carry their rate as the value.
	 */
	CURRENT(0, "current"), SR_44100(44100, "sr_44100"), SR_48000(48000, "sr_48000");
	
	private final int value;
	private final String key;
	private PreferenceBinding binding;
	
	ExportSampleRate(final int value, final String key)
	{
		assert key != null;
		assert !key.isEmpty();
		
		this.value = value;
		this.key = key;
	}
	
	@Override
	public int getValue()
	{
		return value;
	}
	
	@Override
	public String getKey()
	{
		return key;
	}
	
	@Override
	public int getId()
	{
		// Every constant returns this same id.
		return 4018;
	}
	
	@Override
	public String getPreferenceKey()
	{
		return "float_preferences.export_sample_rate";
	}
	
	@Override
	public PreferenceBinding getBinding()
	{
		return binding;
	}
	
	/**
	 * Enum constants are single shared instances, so a binding set here holds for the whole
	 * program. A second call fails the assertion when assertions are on.
	 */
	public void setBinding(final PreferenceBinding binding)
	{
		assert binding != null;
		assert this.binding == null;
		
		this.binding = binding;
	}
}
