/*
 * Formats and parses a setting whose stored number is an index into a list of integer values,
 * showing the listed value in the source's unit. The three format methods turn the index into a
 * value through resolveValue and pass it to a NumericFormatter. parse goes the other way, reading
 * typed text as a value and returning the index of the closest listed entry.
 */
package com.drarovan.flt.prefs;

import com.drarovan.flt.app.CursorStyles;

import unnamed.Diagnostics;
import unnamed.ItemList;
import unnamed.MathUtil;
import unnamed.NumericFormatter;
import unnamed.Units;
import unnamed.ValueFormatter;
import unnamed.ValueParseException;

class IndexedValueFormatter
implements ValueFormatter {
    ValueFormatter delegate;
    private static final boolean assertionsOff = !CopyHolder.class.desiredAssertionStatus();
    final SecondaryItem source;
    final ItemList valueList;
    final CopyHolder owner;

    IndexedValueFormatter(CopyHolder owner, SecondaryItem source, ItemList valueList) {
        this.owner = owner;
        this.source = source;
        this.valueList = valueList;
        this.delegate = new NumericFormatter(Units.CATALOG.lookup(source.getUnitKey()), CursorStyles.getInstance().getSettings().getDisplayOptions(), true);
    }

    // Maps an index into the value list to the listed value; zero entries fall back to the default.
    private double resolveValue(double index) {
        int count = this.valueList.size();
        if (count == 0) {
            // With an empty list the preferred value is shown unless it is 0, in which case the
            // default value is used.
            if (this.source.getPreferredValue() != 0) {
                return this.source.getPreferredValue();
            }
            return this.source.getDefaultValue();
        }
        // The index is truncated toward zero and then clamped, e.g. index 5 in a three-entry list
        // reads entry 2.
        int clamped = MathUtil.clamp((int)index, 0, count - 1);
        // Entries must be Integer objects; a listed 0 is shown as the source's default value.
        int listed = ((Integer)this.valueList.get(clamped)).intValue();
        if (listed == 0) return this.source.getDefaultValue();
        return listed;
    }

    @Override
    public String format(double index) {
        return this.delegate.format(this.resolveValue(index));
    }

    @Override
    public String formatDetailed(double index, boolean showUnit, boolean precise) {
        return this.delegate.formatDetailed(this.resolveValue(index), showUnit, precise);
    }

    @Override
    public String formatShort(double index) {
        return this.delegate.formatShort(this.resolveValue(index));
    }

    // Returns the index of the listed value equal to, or else nearest to, the parsed value.
    @Override
    public double parse(String text, double current) throws ValueParseException {
        // An empty list always parses to index 0.
        if (this.valueList.size() == 0) {
            return 0.0;
        }
        // The typed value is truncated to int and compared against resolveValue results, so a zero
        // entry matches the default value. On a tie the first closest entry wins, because only a
        // strictly smaller distance replaces nearest; e.g. list 44, 48, 96 with 50 typed gives
        // distances 6, 2, 46 and returns 1.
        int typed = (int)this.delegate.parse(text, current);
        int nearest = -1;
        int nearestDistance = Integer.MAX_VALUE;
        int i = 0;
        do {
            if (i >= this.valueList.size()) {
                if (!assertionsOff && !Diagnostics.verify(nearest >= 0 && nearest < this.valueList.size())) {
                    throw new AssertionError();
                }
                if (nearest >= 0) return nearest;
                throw new ValueParseException(0, "Not in list");
            }
            int listed = (int)this.resolveValue(i);
            if (listed == typed) {
                return i;
            }
            int distance = Math.abs(listed - typed);
            if (!assertionsOff && !Diagnostics.verify(distance > 0)) {
                throw new AssertionError();
            }
            if (distance < nearestDistance) {
                nearest = i;
                nearestDistance = distance;
            }
            ++i;
        } while (true);
    }
}
