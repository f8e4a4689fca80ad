/*
 * Represents one MIDI port, built from a PortInfo's name and index, and manages an optional open
 * link to a device. attach stores the device name and opens a MidiPortLink, detach closes it, and
 * reset also clears the device name. writeState writes the port name and index under two keys from
 * AppServices, and a rename updates availability from the device name.
 */
package com.drarovan.flt.prefs;

import com.drarovan.flt.app.AppServices;

import unnamed.Asserts;
import unnamed.MidiPortLink;
import unnamed.PortInfo;
import unnamed.PortItem;
import unnamed.StateWritable;
import unnamed.StateWriter;

public class NamedPort extends PortBase implements StateWritable, PortItem
{
	private MidiPortLink						link;

	public static NamedPort create(final PortInfo name)
	{
		final NamedPort namedPort = new NamedPort();
		namedPort.initFrom(name);
		namedPort.completeInit();
		assert Asserts.holds(namedPort.isInitialized());
		return namedPort;
	}

	protected NamedPort()
	{
	}

	protected final void initFrom(final PortInfo midiPortName)
	{
		assert Asserts.holds(midiPortName != null);
		final String visibleName = midiPortName.getName();
		final int port = midiPortName.getIndex();
		assert Asserts.holds(visibleName != null);
		assert Asserts.holds(!visibleName.isEmpty());
		assert Asserts.holds(port >= 0);
		// The visible name is passed as both names to initNames.
		super.initNames(visibleName, visibleName);
		this.setPortIndex(port);
	}

	@Override
	public String toString()
	{
		return this.getPortName();
	}

	@Override
	public void writeState(final StateWriter writer)
	{
		writer.writeEntry(AppServices.instance().primaryKey(), AppServices.instance().secondaryKey(), this.getPortName(), this.getPortIndex());
	}

	public void reset()
	{
		if ( this.link != null )
		{
			this.link.close();
			this.link = null;
		}
		// Unlike detach, this also clears the device name.
		this.setDeviceName("");
	}

	public void attach(final boolean input, final String name)
	{
		assert Asserts.holds(this.isAccessible());
		assert Asserts.holds(!name.isEmpty());
		assert Asserts.holds(this.link == null);
		assert Asserts.holds(this.getParent() != null);
		// The device name is set before the link opens; the link gets the port name, the direction
		// flag and the device name.
		this.setDeviceName(name);
		// With assertions off, a second attach keeps the existing link rather than opening
		// another.
		if ( this.link == null )
		{
			this.link = new MidiPortLink(this.getPortName(), input, name);
			this.link.open();
		}
		assert Asserts.holds(this.isLinked());
	}

	public void detach()
	{
		if ( this.link != null )
		{
			this.link.close();
			this.link = null;
		}
	}

	@Override
	protected void onRename(final String name)
	{
		super.onRename(name);
		// the port counts as available only while a device name is set
		this.setAvailable(!this.deviceName.isEmpty());
	}
}
