package com.drarovan.flt.library.metadata.master;

/**
 * Metadata of a VST3 plug-in as held by the library; its node views are copies of it.
 */
public class Vst3Metadata extends MetadataBase implements TreeNode, View, MetadataNode {

    public Vst3Metadata() {
    }
}
