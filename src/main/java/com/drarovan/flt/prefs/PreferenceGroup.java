/*
 * Named list of preference parameters that callers keep in step by name and position. Each
 * getOrAdd method looks a parameter up by name and returns it unchanged when it has the requested
 * kind, index and defining values. Otherwise it builds a new parameter under the group name and,
 * when the kinds match, carries over the old value or selection. It then removes the old entry and
 * inserts the new one at a position clamped to the list bounds. toMap gives a name-to-raw-value
 * snapshot of the items.
 */
package com.drarovan.flt.prefs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.IdUtil;
import unnamed.ListItem;
import unnamed.MathUtil;
import unnamed.ObjectWrapper;
import unnamed.ParameterSource;

public class PreferenceGroup extends NamedItemList implements ParameterSource {
    static final boolean assertionsDisabled = (!PreferenceGroup.class.desiredAssertionStatus());

    public static PreferenceGroup create(String name) {
        PreferenceGroup group = new PreferenceGroup();
        group.setName2(name);
        // With assertions enabled, the id must be valid once setUp has run.
        group.setUp();
        if (assertionsDisabled || IdUtil.isValid(group.getId())) {
            return group;
        }
        throw new AssertionError();
    }

    protected PreferenceGroup() {
    }

    protected final void setName2(String name2) {
        setName(name2);
    }

    public PrefParameter findByName(String name) {
        // Linear scan that returns the first parameter with an exact, case-sensitive name match,
        // or null.
        for (PrefParameter param : (List<PrefParameter>) getItems()) {
            if (param.getName().equals(name)) {
                return param;
            }
        }
        return null;
    }

    // Reuses an existing parameter of the same kind, position and value; otherwise replaces it.
    public StringParam getOrAddStringParam(String name, int position, String stringValue, boolean visible, boolean remote) {
        PrefParameter prevParam = findByName(name);
        if (prevParam != null && prevParam instanceof StringParam) {
            StringParam stringParam = (StringParam) prevParam;
            // Visible and remote flags are not compared, so a matching parameter comes back with
            // its flags unchanged; the same holds for every getOrAdd method.
            if (indexOf((ListItem) prevParam) == position && stringParam.getStringValue().equals(stringValue)) {
                return (StringParam) prevParam;
            }
        }
        // Unlike the other getOrAdd methods, a replacement here keeps the new stringValue instead
        // of copying the old one.
        StringParam p = StringParam.create(this.name, name, stringValue);
        p.setVisible(visible);
        p.setRemote(remote);
        if (prevParam != null) {
            remove(prevParam, true);
        }
        // Clamping happens after the removal, so the count excludes the old entry. With three
        // items, replacing the last one with position 5 gives clamp(5, 0, 2) = 2, the end of the
        // list.
        insert(p, clampIndex(position));
        return p;
    }

    public ControlSurfaceNumberState getOrAddDoubleParam(String name, int position, double min, double max, double defaultValue, String unit, double value, boolean visible, boolean remote) {
        PrefParameter prevParam = findByName(name);
        if (prevParam != null && prevParam instanceof ControlSurfaceNumberState) {
            ControlSurfaceNumberState valueParam = (ControlSurfaceNumberState) prevParam;
            // Bounds, default and value are compared with exact double equality, and the existing
            // unit must be non-null for the equals call.
            if (indexOf((ListItem) prevParam) == position && valueParam.getMin() == min && valueParam.getMax() == max && valueParam.getDefaultValue() == defaultValue && valueParam.getUnit().equals(unit)
                    && valueParam.getValue() == value) {
                return valueParam;
            }
        }
        ControlSurfaceNumberState p = ControlSurfaceNumberState.create(this.name, name, value, min, max, defaultValue, unit);
        if (prevParam != null) {
            if (prevParam instanceof ControlSurfaceNumberState) {
                // The old value survives a change of position or bounds, so the value argument
                // only takes effect for a brand-new parameter. For example, an existing 0.7 is
                // passed to setValue on the replacement even when min or max changed.
                p.setValue(((ControlSurfaceNumberState) prevParam).getValue());
            }
            remove(prevParam, true);
        }
        insert(p, clampIndex(position));
        // Here the flags are set after insertion, whereas the other methods set them before.
        p.setVisible(visible);
        p.setRemote(remote);
        return p;
    }

    public OptionsParam getOrAddStringArrayParam(String name, int position, String[] phs, String selection, boolean visible, boolean remote) {
        PrefParameter prevParam = findByName(name);
        if (prevParam != null && prevParam instanceof OptionsParam) {
            OptionsParam enumParam = (OptionsParam) prevParam;
            // Options are compared element by element with Arrays.equals, so the same strings in a
            // new array still match.
            if (indexOf((ListItem) prevParam) == position && Arrays.equals(enumParam.getOptions(), phs) && enumParam.getSelection().equals(selection)) {
                return enumParam;
            }
        }
        OptionsParam p = OptionsParam.create(this.name, name, selection, phs);
        p.setVisible(visible);
        p.setRemote(remote);
        if (prevParam != null) {
            if (prevParam instanceof OptionsParam) {
                // Keeps the previous selection even when the option list changed.
                p.setSelection(((OptionsParam) prevParam).getSelection());
            }
            remove(prevParam, true);
        }
        insert(p, clampIndex(position));
        return p;
    }

    public EnumParam getOrAddEnumParam(String name, int position, String selection, boolean visible, boolean remote) {
        PrefParameter prevParam = findByName(name);
        if (prevParam != null && prevParam instanceof EnumParam) {
            EnumParam enumParam = (EnumParam) prevParam;
            if (indexOf((ListItem) prevParam) == position && enumParam.getSelection().equals(selection)) {
                return enumParam;
            }
        }
        EnumParam p = EnumParam.create(this.name, name, selection);
        p.setVisible(visible);
        p.setRemote(remote);
        if (prevParam != null) {
            if (prevParam instanceof EnumParam) {
                p.setSelection(((EnumParam) prevParam).getSelection());
            }
            remove(prevParam, true);
        }
        insert(p, clampIndex(position));
        return p;
    }

    public ObjectParam getOrAddObjectParam(String name, int position, ObjectWrapper wrapper, boolean visible, boolean remote) {
        PrefParameter prevParam = findByName(name);
        if (prevParam != null && prevParam instanceof ObjectParam) {
            ObjectParam objParam = (ObjectParam) prevParam;
            ObjectWrapper prevWrapper = objParam.getValue();
            // Whether two wrappers count as equal is left to ObjectWrapper.matches.
            if (indexOf((ListItem) prevParam) == position && prevWrapper.matches(wrapper)) {
                return objParam;
            }
        }
        ObjectParam p = ObjectParam.create(this.name, name, wrapper);
        p.setVisible(visible);
        p.setRemote(remote);
        if (prevParam != null) {
            if (prevParam instanceof ObjectParam) {
                // The previous wrapper replaces the one passed in.
                p.setValue(((ObjectParam) prevParam).getValue());
            }
            remove(prevParam, true);
        }
        insert(p, clampIndex(position));
        return p;
    }

    public BoolParam getOrAddBoolParam(String name, int position, boolean value, boolean visible, boolean remote) {
        PrefParameter prevParam = findByName(name);
        if (prevParam != null && prevParam instanceof BoolParam) {
            BoolParam boolParam = (BoolParam) prevParam;
            if (indexOf((ListItem) prevParam) == position && boolParam.getValue() == value) {
                return boolParam;
            }
        }
        BoolParam p = BoolParam.create(this.name, name, value);
        p.setVisible(visible);
        p.setRemote(remote);
        if (prevParam != null) {
            if (prevParam instanceof BoolParam) {
                // A value mismatch therefore rebuilds the parameter but keeps the old value, so
                // only a new name or kind lets the value argument through.
                p.setValue(((BoolParam) prevParam).getValue());
            }
            remove(prevParam, true);
        }
        insert(p, clampIndex(position));
        return p;
    }

    private int clampIndex(int index) {
        // The upper bound is the count itself, so a position past the end appends.
        return MathUtil.clamp(index, 0, getCount());
    }

    public Map toMap() {
        // Parameters whose raw value is null are left out, and for duplicate names the later item
        // wins.
        Map map = new HashMap(getCount());
        for (PrefParameter param : (List<PrefParameter>) getItems()) {
            Object val = param.getRawValue();
            if (val != null) {
                map.put(param.getName(), val);
            }
        }
        return map;
    }
}
