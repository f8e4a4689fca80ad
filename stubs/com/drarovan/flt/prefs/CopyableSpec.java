package com.drarovan.flt.prefs;

/**
 * Stand-in: the PulseAudio host API's device data (type PulseAudioHostApi), which the engine's
 * native host fills on Linux. PulseAudio is not supported here (PulseAudioHostApi.isSupported),
 * so the record holds nothing of its own; see AbstractCopyable.
 */
public class CopyableSpec extends AbstractCopyable {
}
