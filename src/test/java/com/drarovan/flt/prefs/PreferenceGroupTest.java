/*
 * Exercises the get-or-add calls of a preference group for string, boolean, double, string-array,
 * enum and object parameters. A repeat call with the same arguments gives back the instance
 * already in the group. A call with changed arguments puts a new instance at the same index and
 * keeps the current value, so the count and the map of names to values stay as they were after the
 * first round.
 */
package com.drarovan.flt.prefs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import unnamed.ObjectWrapper;

class PreferenceGroupTest {

    @Test
    void getOrAddReusesAnUnchangedParameterAndReplacesAChangedOneInPlace() {
        final PreferenceGroup group = PreferenceGroup.create("surface");
        final ObjectWrapper port = new ObjectWrapper("in");
        // The group starts empty, so the first parameter added lands at index 0.
        final StringParam host = group.getOrAddStringParam("host", 5, "localhost", true, false);
        final BoolParam flag = group.getOrAddBoolParam("flag", 1, true, true, false);
        final ControlSurfaceNumberState gain = group.getOrAddDoubleParam("gain", 2, 0, 10, 5, "dB", 3, true, false);
        final OptionsParam mode = group.getOrAddStringArrayParam("mode", 3, new String[] { "a", "b" }, "a", true, false);
        final EnumParam curve = group.getOrAddEnumParam("curve", 4, "linear", true, false);
        final ObjectParam object = group.getOrAddObjectParam("port", 5, port, true, false);
        assertEquals(0, group.indexOf(host));

        // The second argument differs here (0 against 5), yet the same host instance comes back;
        // the port call below matches too, with a fresh wrapper built from the same text.
        assertSame(host, group.getOrAddStringParam("host", 0, "localhost", true, false));
        assertSame(flag, group.getOrAddBoolParam("flag", 1, true, true, false));
        assertSame(gain, group.getOrAddDoubleParam("gain", 2, 0, 10, 5, "dB", 3, true, false));
        assertSame(mode, group.getOrAddStringArrayParam("mode", 3, new String[] { "a", "b" }, "a", true, false));
        assertSame(curve, group.getOrAddEnumParam("curve", 4, "linear", true, false));
        assertSame(object, group.getOrAddObjectParam("port", 5, new ObjectWrapper("in"), true, false));

        // The flag argument changes from true to false, the gain range grows to 20 with 7 passed,
        // and the curve argument becomes log.
        final BoolParam newFlag = group.getOrAddBoolParam("flag", 1, false, true, false);
        final ControlSurfaceNumberState newGain = group.getOrAddDoubleParam("gain", 2, 0, 20, 5, "dB", 7, true, false);
        final EnumParam newCurve = group.getOrAddEnumParam("curve", 4, "log", true, false);
        assertNotSame(flag, newFlag);
        // The replacement keeps true from the instance it replaced although false was passed; gain
        // likewise stays 3 although 7 was passed, and curve stays on linear.
        assertTrue(newFlag.getValue());
        assertEquals(3, newGain.getValue());
        assertEquals("linear", newCurve.getSelection());
        assertEquals(1, group.indexOf(newFlag));
        assertEquals(2, group.indexOf(newGain));
        assertEquals(4, group.indexOf(newCurve));
        // Replacing in place neither adds nor drops entries, so six names remain.
        assertEquals(6, group.getCount());
        assertEquals(Map.of("host", "localhost", "flag", true, "gain", 3.0, "mode", "a", "curve", "linear", "port", port),
            group.toMap());
    }
}
