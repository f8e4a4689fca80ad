/*
 * Tests package ids of the form vendor/name:version. It covers parsing and printing, where a
 * missing version means 1 and version 1 prints without a suffix, as well as next and previous
 * versions, semicolon-separated lists, and the error message for each malformed form.
 */
package com.drarovan.flt.packaging.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class PackageIdTest {

    @Test
    void parsesAndPrintsBack() throws Exception {
        final PackageId id = PackageId.parse("acme/drums:3");
        assertEquals("acme", id.getVendor());
        assertEquals("drums", id.getName());
        assertEquals(3, id.getVersion());
        assertEquals("acme/drums:3", id.toString());
        // Version 1 is both the default and printed without ":1".
        assertEquals("acme/drums", PackageId.parse("acme/drums").toString());
        assertEquals(1, PackageId.parse("acme/drums").getVersion());
        assertEquals("acme/drums:4", id.nextVersion().toString());
        assertEquals("acme/drums:2", id.previousVersion().toString());
        // withoutVersion gives version 0, which prints with its suffix, unlike version 1.
        assertEquals("acme/drums:0", id.withoutVersion().toString());
    }

    @Test
    void listsRoundTrip() throws Exception {
        final List ids = PackageId.parseList("acme/a;acme/b:2");
        assertEquals(List.of(new PackageId("acme", "a", 1), new PackageId("acme", "b", 2)), ids);
        // Joining prints each id by the same rule, so acme/a loses its version 1 and acme/b keeps
        // :2.
        assertEquals("acme/a;acme/b:2", PackageId.join(ids));
        // An empty string gives an empty list, not a list holding one empty id.
        assertTrue(PackageId.parseList("").isEmpty());
    }

    @Test
    void rejectsBadIds() {
        assertTrue(assertThrows(InvalidPackageIdException.class, () -> PackageId.parse("acme"))
            .getMessage().contains("'/' not found"));
        assertTrue(assertThrows(InvalidPackageIdException.class, () -> PackageId.parse("acme/drums:x"))
            .getMessage().contains("Invalid version number: 'x' is not a valid number"));
        // Version 0 parses as a number but is refused here, even though withoutVersion can create
        // it.
        assertTrue(assertThrows(InvalidPackageIdException.class, () -> PackageId.parse("acme/drums:0"))
            .getMessage().contains("Invalid version number: 0"));
        assertTrue(assertThrows(InvalidPackageIdException.class, () -> PackageId.parse("ac:me/drums"))
            .getMessage().contains("':' not found"));
        // A slash with nothing after it is reported as an empty name.
        assertTrue(assertThrows(InvalidPackageIdException.class, () -> PackageId.parse("acme/"))
            .getMessage().contains("Empty name"));
    }
}
