/*
 * Lists the audio playback modes for one preference, each pairing an int value with a string key.
 * All constants share one id and one preference key, so they are alternatives for a single
 * setting. Each constant may receive a binding once.
 */
package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

import unnamed.PreferenceBinding;

public enum PlaybackMode  implements CoreOptionValue
{
	/**
	 * Values run 0, 1 and 2 in declaration order.
	 */
	OFF(0, "off"), STRETCH(1, "stretch"), SUBBAND_STRETCH(2, "subband_stretch");

	private final int value;
	private final String key;
	
	private PreferenceBinding binding;
	
	PlaybackMode(final int value, final String key)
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
		return 1055;
	}
	
	@Override
	public String getPreferenceKey()
	{
		return "float_preferences.default_audio_playback_mode";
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
