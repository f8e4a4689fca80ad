/*
 * Table that turns a SyncMode constant into a small case number for switch statements; it is
 * filled once, when the class loads.
 */
package com.drarovan.flt.prefs;

class ClockModeSwitchMap
{
  /**
   * Maps each SyncMode ordinal to case 1, 2 or 3. Any constant not listed stays 0.
   */
  static final int[] $SwitchMap$com$drarovan$flt$prefs$ClockedMode = new int[SyncMode.values().length];

  /**
   * Each entry sits in its own try, so a constant missing at run time leaves only its own slot at
   * 0 and does not stop the class from loading.
   */
  static
  {
    try
    {
      $SwitchMap$com$drarovan$flt$prefs$ClockedMode[SyncMode.OFF.ordinal()] = 1;
    }
    catch (NoSuchFieldError ex)
    {
    }
    try
    {
      $SwitchMap$com$drarovan$flt$prefs$ClockedMode[SyncMode.MIDI_CLOCK_BEAT.ordinal()] = 2;
    }
    catch (NoSuchFieldError ex)
    {
    }
    try {
      $SwitchMap$com$drarovan$flt$prefs$ClockedMode[SyncMode.ABLETON_LINK.ordinal()] = 3;
    }
    catch (NoSuchFieldError ex)
    {
    }
  }
}
