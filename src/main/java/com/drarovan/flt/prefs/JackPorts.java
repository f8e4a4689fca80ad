/*
 * Creates the JACK audio backend and names its system ports. create sets both identity strings to
 * "JACK" and applies defaults before completeInit. The naming methods map a zero-based index to a
 * port name under the fixed "system" client.
 */
package com.drarovan.flt.prefs;

import unnamed.Asserts;
import unnamed.PortNaming;

public class JackPorts extends AudioBackend implements PortNaming
{
	public static JackPorts create()
	{
		final JackPorts jackPorts = new JackPorts();
		jackPorts.initPorts();
		jackPorts.completeInit();
		assert Asserts.holds(jackPorts.isInitialized());
		return jackPorts;
	}

	protected JackPorts()
	{
	}

	protected final void initPorts()
	{
		super.initIdentity("JACK", "JACK");
		this.applyDefaults();
	}

	@Override
	public String getClientName()
	{
		return "system";
	}

	@Override
	public String getHardwareName()
	{
		return "system";
	}

	// port numbers are one-based
	@Override
	public String playbackPortName(final int port)
	{
		// Index 0 gives "playback_1", index 7 gives "playback_8".
		return "playback_" + (port + 1);
	}

	@Override
	public String capturePortName(final int port)
	{
		return "capture_" + (port + 1);
	}
}
