package com.drarovan.flt.prefs;

import com.drarovan.flt.app.CursorStyles;

import unnamed.Diagnostics;
import unnamed.ItemList;
import unnamed.MathUtil;
import unnamed.NumericFormatter;
import unnamed.Units;
import unnamed.ValueFormatter;
import unnamed.ValueParseException;

/**
 * Shows an index into valueList as the listed value, in the source's unit. parse maps a typed
 * value back to an index.
 */
class IndexedValueFormatter
implements ValueFormatter {
    ValueFormatter delegate;
    /**
     * The assertion status is read from CopyHolder, not from this class.
     */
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
    private double resolveValue(double d) {
        int n = this.valueList.size();
        if (n == 0) {
            // With an empty list, a nonzero preferred value wins over the default.
            if (this.source.getPreferredValue() != 0) {
                return this.source.getPreferredValue();
            }
            return this.source.getDefaultValue();
        }
        // The index is truncated, then clamped. For example, 7.9 on a 3-entry list gives 7,
        // clamped to 2. Negative indices give 0.
        int n2 = MathUtil.clamp((int)d, 0, n - 1);
        int n3 = ((Integer)this.valueList.get(n2)).intValue();
        // A listed zero stands for the source's default value.
        if (n3 == 0) return this.source.getDefaultValue();
        return n3;
    }

    @Override
    public String format(double d) {
        return this.delegate.format(this.resolveValue(d));
    }

    @Override
    public String formatDetailed(double d, boolean bl, boolean bl2) {
        return this.delegate.formatDetailed(this.resolveValue(d), bl, bl2);
    }

    @Override
    public String formatShort(double d) {
        return this.delegate.formatShort(this.resolveValue(d));
    }

    // Returns the index of the listed value equal to, or else nearest to, the parsed value.
    @Override
    public double parse(String text, double d) throws ValueParseException {
        // An empty list always parses to index 0, whatever the text.
        if (this.valueList.size() == 0) {
            return 0.0;
        }
        // The parsed value is truncated to an int before comparison.
        int n = (int)this.delegate.parse(text, d);
        int n2 = -1;
        int n3 = Integer.MAX_VALUE;
        // Linear scan: the first exact match is returned. Otherwise the nearest entry wins, and
        // ties go to the earlier entry because the comparison is strict. For example, [100, 200,
        // 400] with 300 gives index 1.
        int n4 = 0;
        do {
            if (n4 >= this.valueList.size()) {
                if (!assertionsOff && !Diagnostics.verify(n2 >= 0 && n2 < this.valueList.size())) {
                    throw new AssertionError();
                }
                if (n2 >= 0) return n2;
                throw new ValueParseException(0, "Not in list");
            }
            int n5 = (int)this.resolveValue(n4);
            if (n5 == n) {
                return n4;
            }
            int n6 = Math.abs(n5 - n);
            if (!assertionsOff && !Diagnostics.verify(n6 > 0)) {
                throw new AssertionError();
            }
            if (n6 < n3) {
                n2 = n4;
                n3 = n6;
            }
            ++n4;
        } while (true);
    }
}
