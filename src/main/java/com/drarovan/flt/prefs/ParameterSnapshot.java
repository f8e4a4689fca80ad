package com.drarovan.flt.prefs;

/**
 * A parameter snapshot record (type ParameterKind); see AbstractParameter4.
 */
public class ParameterSnapshot extends AbstractParameter4 {
}
