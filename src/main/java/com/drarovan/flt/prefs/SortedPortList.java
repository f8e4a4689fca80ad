/*
 * Keeps a node's input and output port parameters ordered by a shared PortNameComparator and
 * brings them in line with a set of current port names. The insert overrides discard the caller's
 * index and place each parameter at its binary-search insertion point, and the find methods scan
 * by value. The sync methods drop entries absent from the set before creating parameters for new
 * names.
 */
package com.drarovan.flt.prefs;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

import unnamed.Asserts;
import unnamed.PortCollection;

public class SortedPortList extends AbstractNamedNode2 implements PortCollection
{
	/**
	 * Shared by both insert methods; binarySearch needs the lists already sorted by this same
	 * order.
	 */
	private static final Comparator	comparator			= new PortNameComparator();

	public static SortedPortList create(final String name)
	{
		final SortedPortList sortedPortList = new SortedPortList();
		sortedPortList.init(name);
		sortedPortList.completeInit();
		assert Asserts.holds(sortedPortList.isInitialized());
		return sortedPortList;
	}

	protected SortedPortList()
	{
	}

	protected final void init(final String name)
	{
		this.setName(name);
	}

	// ignores the requested index and inserts at the sorted position
	@Override
	public void insertInput(final TextParameter textParameter0, final int n)
	{
		// A null list is treated as empty, and -1 maps to index 0. Otherwise a miss returns
		// -(insertion point) - 1, so -3 inserts at index 2.
		final int binarySearch = (this.inputs == null) ? -1 : Collections.binarySearch(this.inputs, textParameter0, (Comparator<? super TextParameter>) SortedPortList.comparator);
		assert Asserts.holds(binarySearch < 0);
		// A name already present gives a non-negative result; with assertions off the parameter is
		// then silently not inserted.
		if ( binarySearch < 0 )
		{
			super.insertInput(textParameter0, -binarySearch - 1);
		}
	}

	@Override
	public void insertOutput(final TextParameter textParameter0, final int n)
	{
		final int binarySearch = (this.outputs == null) ? -1 : Collections.binarySearch(this.outputs, textParameter0, (Comparator<? super TextParameter>) SortedPortList.comparator);
		assert Asserts.holds(binarySearch < 0);
		if ( binarySearch < 0 )
		{
			super.insertOutput(textParameter0, -binarySearch - 1);
		}
	}

	public TextParameter findInputPort(final String s)
	{
		// Linear scan comparing values with equals; returns the first match or null.
		final Iterator iterator = this.getInputs().iterator();
		while ( iterator.hasNext() )
		{
			final TextParameter textParameter = (TextParameter) iterator.next();
			if ( textParameter.getValue().equals(s) )
			{
				return textParameter;
			}
		}
		return null;
	}

	public TextParameter findOutputPort(final String s)
	{
		final Iterator iterator = this.getOutputs().iterator();
		while ( iterator.hasNext() )
		{
			final TextParameter textParameter = (TextParameter) iterator.next();
			if ( textParameter.getValue().equals(s) )
			{
				return textParameter;
			}
		}
		return null;
	}

	// removes ports missing from the set, then adds the ones not yet present
	void syncInputs(final Set<String> set)
	{
		// i advances only when an entry is kept, because detaching shifts the following entries
		// down to index i.
		for ( int i = 0; i < this.getInputCount(); )
		{
			final TextParameter input = this.getInput(i);
			if ( !set.contains(input.getValue()) )
			{
				this.detachInput(input, i, true);
			}
			else
			{
				++i;
			}
		}
		final Iterator<String> iterator = set.iterator();
		while ( iterator.hasNext() )
		{
			final String s = iterator.next();
			// Each name from the set that is not found becomes a new parameter; every lookup is a
			// linear scan, so this pass grows with list size times set size.
			if ( this.findInputPort(s) == null )
			{
				this.addInput(TextParameter.create(s));
			}
		}
	}

	void syncOutputs(final Set<String> set)
	{
		// Same two passes as syncInputs, applied to the outputs.
		for ( int i = 0; i < this.getOutputCount(); )
		{
			final TextParameter output = this.getOutput(i);
			if ( !set.contains(output.getValue()) )
			{
				this.detachOutput(output, i, true);
			}
			else
			{
				++i;
			}
		}
		final Iterator<String> iterator = set.iterator();
		while ( iterator.hasNext() )
		{
			final String s = iterator.next();
			if ( this.findOutputPort(s) == null )
			{
				this.addOutput(TextParameter.create(s));
			}
		}
	}
}
