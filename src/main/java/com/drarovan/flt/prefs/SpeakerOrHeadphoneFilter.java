/*
 * Filter that accepts an AudioBusData whose output type is SPEAKERS or HEADPHONES.
 */
package com.drarovan.flt.prefs;

import unnamed.ClipCollector;

class SpeakerOrHeadphoneFilter
  implements ClipCollector
{
  final SecondaryItem rules;

  SpeakerOrHeadphoneFilter(SecondaryItem rules)
  {
    this.rules = rules;
  }

  public boolean isSpeakerOrHeadphones(AudioBusData v) {
    return (v.getOutputType() == BusRoleValue.SPEAKERS) || (v.getOutputType() == BusRoleValue.HEADPHONES);
  }

  @Override
  public boolean accepts(Object item)
  {
    // Throws ClassCastException for any item that is not an AudioBusData.
    return isSpeakerOrHeadphones((AudioBusData)item);
  }
}
