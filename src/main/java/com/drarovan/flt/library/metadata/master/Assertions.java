package com.drarovan.flt.library.metadata.master;

/**
 * The metadata module's assertion helper under another name; see MetadataModule.checkAssertion.
 */
final class Assertions {

    private Assertions() {
    }

    static boolean checkAssertion(final boolean assertion) {
        return MetadataModule.checkAssertion(assertion);
    }
}
