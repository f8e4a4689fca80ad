/*
 * Turns a stored preference triple of value, offset and step into a Modifier by looking it up in
 * the modifier tables of the CursorStyles singleton. The create factory runs init, which copies
 * the triple from a non-null default modifier, then completeInit. getModifier returns resolve, so
 * ModifierSource callers get the same active-then-default result.
 */
package com.drarovan.flt.prefs;

import com.drarovan.flt.app.CursorStyles;

import unnamed.DebugChecks;
import unnamed.Modifier;
import unnamed.ModifierKey;
import unnamed.ModifierRef;
import unnamed.ModifierSource;
import unnamed.ModifierTable;

public class ResolvedPrefs extends MultiValueParameter implements ModifierSource
{
	static final boolean	assertionsDisabled	= !ResolvedPrefs.class.desiredAssertionStatus();

	public static ResolvedPrefs create(Modifier defaultMod)
	{
		ResolvedPrefs instance = new ResolvedPrefs();
		instance.init(defaultMod);
		instance.completeInit();

		if (!assertionsDisabled && !LIB.readCodeGenFlag(instance.isInitialized()))
		{
			throw new AssertionError();
		}

		return instance;
	}

	protected ResolvedPrefs()
	{
	}

	protected final void init(Modifier defaultMod)
	{
		if (!assertionsDisabled && !DebugChecks.check(defaultMod != null))
		{
			throw new AssertionError();
		}

		ModifierKey context = defaultMod.getKey();
		// The default's key value and offset plus its step become the fields that resolveFrom
		// hands to each table lookup.
		this.initValues(context.value, context.offset, defaultMod.getStep());
	}

	// Looks in the active modifiers first, then falls back to the defaults
	public Modifier resolve()
	{
		Modifier result = this.resolveFrom(CursorStyles.getInstance().getActiveModifiers());

		if (result != null)
		{
			return result;
		}
		else
		{
			// If the default table has no match either, resolve returns null.
			result = this.resolveFrom(CursorStyles.getInstance().getDefaultModifiers());
			return result;
		}
	}

	Modifier resolveFrom(ModifierTable cursorMod)
	{
		return cursorMod.lookup(this.value, this.offset, this.step);
	}

	@Override
	public ModifierRef getModifier()
	{
		return this.resolve();
	}
}
