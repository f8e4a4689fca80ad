package com.drarovan.ramona.core;

/**
 * The deep copier under another name; see NodeCopier.
 */
public class SettingsCopier extends NodeCopier {
}
