package com.drarovan.flt.prefs;

class ClockModeSwitchMap
{
  /**
   * Maps each ClockedMode ordinal to case 1, 2 or 3. Any constant not listed stays 0.
   */
  static final int[] $SwitchMap$com$drarovan$flt$prefs$ClockedMode = new int[ClockedMode.values().length];

  static
  {
    try
    {
      // A constant absent at run time leaves its slot at 0 instead of failing class
      // initialisation.
      $SwitchMap$com$drarovan$flt$prefs$ClockedMode[ClockedMode.OFF.ordinal()] = 1;
    }
    catch (NoSuchFieldError ex)
    {
    }
    try
    {
      $SwitchMap$com$drarovan$flt$prefs$ClockedMode[ClockedMode.MIDI_CLOCK_BEAT.ordinal()] = 2;
    }
    catch (NoSuchFieldError ex)
    {
    }
    try {
      $SwitchMap$com$drarovan$flt$prefs$ClockedMode[ClockedMode.ABLETON_LINK.ordinal()] = 3;
    }
    catch (NoSuchFieldError ex)
    {
    }
  }
}
