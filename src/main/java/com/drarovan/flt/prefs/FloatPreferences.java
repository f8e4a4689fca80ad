/*
 * Builds and starts one preference plugin that gathers the application's many preference sets
 * under the key float_preferences. registerPreferences is the entry point. When the registry has
 * no entry under that key, it registers four prerequisite sets and constructs the plugin, whose
 * constructor registers each listed set's INSTANCE singleton. It then adds the plugin to the
 * registry and calls initialize. initialize loads four stored contexts and then drives the
 * registered sets through a setup pass, a verify pass and a reset pass, each in constructor order.
 * A static preference section built when the class loads backs readCodeGenFlag, which
 * registerPreferences consults in its assertion.
 */
package com.drarovan.flt.prefs;

import unnamed.PluginBase;
import unnamed.PreferenceRegistry;
import unnamed.PreferenceSection;
import unnamed.PreferenceSectionFactory;
import unnamed.FlagSeverity;
import unnamed.ZoomPreferences;
import unnamed.HelpPreferences;
import unnamed.AutomationPreferences;
import unnamed.LayoutPreferences;
import unnamed.GraphPreferences;
import unnamed.ClipPreferences;
import unnamed.ShortcutPreferences;
import unnamed.ThemePreferences;
import unnamed.SchemaPreferences;
import unnamed.DocumentPreferences;
import unnamed.WorkspacePreferences;
import unnamed.AudioDevicePreferences;
import unnamed.MessagePreferences;
import unnamed.ColorPreferences;
import unnamed.SearchPreferences;
import unnamed.LocalePreferences;
import unnamed.PluginPreferences;

/**
 * A PluginBase subclass whose instances are created only through registerPreferences; each
 * instance owns the registered preference sets and runs their startup sequence.
 */
public class FloatPreferences extends PluginBase
{
   /**
    * Reads the boolean stored under the code-gen key from the static section floatPreferences,
    * passing MAJOR severity, the caller's default and an empty fourth argument; how those extra
    * arguments are used is up to PreferenceSection. Because floatPreferences is a static final
    * field set during class initialization, it is already built by the time any static method here
    * runs.
    */
   public static boolean readCodeGenFlag(final boolean defaultValue)
   {
      return floatPreferences.readBoolean("ramona-code-gen", FlagSeverity.MAJOR, defaultValue, "");
   }

   public static void registerPreferences(final PreferenceRegistry registry)
   {
      // The assert statement runs only when the JVM has assertions enabled, so the flag is read
      // here only in that mode. The null check of registry is not tested directly but passed in as
      // the default of the read, so the outcome depends on what readBoolean returns. With
      // assertions off, a null registry reaches registry.get below and throws
      // NullPointerException.
      assert readCodeGenFlag(registry != null);
      // If an entry already exists under float_preferences, nothing below runs, so the
      // prerequisite registrations, the constructor and all of initialize are skipped on repeated
      // calls with the same registry.
      if (registry.get(PREFERENCE_NAME) == null)
      {
         // These four sets go straight into the registry through their own static register methods
         // rather than through the plugin constructor, and they are in place before the plugin is
         // constructed or initialized.
         MessagePreferences.register(registry);
         SchemaPreferences.register(registry);
         DocumentPreferences.register(registry);
         WorkspacePreferences.register(registry);
         // Construction registers the plugin's own sets; the plugin is then added to the registry
         // and only afterwards initialized, so the getContext lookups in initialize happen with
         // the plugin already registered.
         final FloatPreferences preferences = new FloatPreferences();
         registry.register(preferences);
         preferences.initialize();
      }
   }

   /**
    * Private, so registerPreferences is the only path in this class that creates an instance; the
    * name given to PluginBase is the same key the registry is checked against.
    */
   private FloatPreferences()
   {
      super(PREFERENCE_NAME);
      // Only the first constructed plugin is kept; a later construction leaves instance unchanged.
      if (instance == null)
         instance = this;
      // Registration order here is the order initialize walks in each of its passes. The sets from
      // ExplicitLibraryRemovalSetting through HelpPreferences, 74 in all, appear in initialize in
      // this same sequence. A set inserted among them needs its calls placed at the matching spot
      // in all three passes to keep that alignment.
      register(ExplicitLibraryRemovalSetting.INSTANCE);
      register(IoDeviceSetting.INSTANCE);
      register(TransportSyncPreferences.INSTANCE);
      register(ClockSyncPreferences.INSTANCE);
      register(AudioDevicePreferences.INSTANCE);
      register(ControlSurfaceNumberSetting.INSTANCE);
      register(MidiPortPreferences.INSTANCE);
      register(TrackPreferences.INSTANCE);
      register(FileBrowserLocationPref.INSTANCE);
      register(GraphPreferences.INSTANCE);
      register(ViewPreferences.INSTANCE);
      register(ParameterKind.INSTANCE);
      register(UndoPreferences.INSTANCE);
      register(DummyAudioHostApi.INSTANCE);
      register(ClipPreferences.INSTANCE);
      register(LibraryLocationConfig.INSTANCE);
      register(ScreenPreferences.INSTANCE);
      register(PreferenceStore.INSTANCE);
      register(ThemePreferences.INSTANCE);
      register(ShortcutPreferences.INSTANCE);
      register(MixerPreferences.INSTANCE);
      register(RecordingPreferences.INSTANCE);
      register(AudioBusDescriptor.INSTANCE);
      register(NotePreferences.INSTANCE);
      register(PluginPreferences.INSTANCE);
      register(DefaultHolder.INSTANCE);
      register(LayoutPreferences.INSTANCE);
      register(ExportPreferences.INSTANCE);
      register(ImportPreferences.INSTANCE);
      register(ScalePreferences.INSTANCE);
      register(AutomationPreferences.INSTANCE);
      register(FloatWindowPrefs.INSTANCE);
      register(SyncPreferences.INSTANCE);
      register(RecentlyUsedDocumentPref.INSTANCE);
      register(FileBrowserBookmarkSetting.INSTANCE);
      register(PulseAudioHostApi.INSTANCE);
      register(KeyboardPreferences.INSTANCE);
      register(ControlSurfaceSettings.INSTANCE);
      register(ControlSurfaceColorSetting.INSTANCE);
      register(EditingPreferences.INSTANCE);
      register(ColorPreferences.INSTANCE);
      register(GridPreferences.INSTANCE);
      register(StringSettingType.INSTANCE);
      register(ZoomPreferences.INSTANCE);
      register(DefaultSpec.INSTANCE);
      register(IdScope.INSTANCE);
      register(CoreAudioHostApi.INSTANCE);
      register(PropertyId.INSTANCE);
      register(DevicePreferences.INSTANCE);
      register(MetronomePreferences.INSTANCE);
      register(ParamIds.INSTANCE);
      register(CountInPreferences.INSTANCE);
      register(PunchPreferences.INSTANCE);
      register(LoopPreferences.INSTANCE);
      register(ClipLaunchPreferences.INSTANCE);
      register(MidiOutputDeviceSettings.INSTANCE);
      register(GroupType.INSTANCE);
      register(PanningPreferences.INSTANCE);
      register(UuidSettingValueTypes.INSTANCE);
      register(SessionPreferences.INSTANCE);
      register(SelectedHardwareDeviceInfo.INSTANCE);
      register(ControlSurfaceSignalSetting.INSTANCE);
      register(AudioSampleRatePref.INSTANCE);
      register(BufferPreferences.INSTANCE);
      register(ParentContext.INSTANCE);
      register(LicensePreferences.INSTANCE);
      register(WasapiAudioHostApi.INSTANCE);
      register(SelectableMidiDevicePrefs.INSTANCE);
      register(WindowPreferences.INSTANCE);
      register(AudioBlockSizeSetting.INSTANCE);
      register(ProjectPreferences.INSTANCE);
      register(ProgramPreferences.INSTANCE);
      register(GeneralPreferences.INSTANCE);
      register(HelpPreferences.INSTANCE);
      // The 23 sets from UpdatePreferences to the end of this list are registered, but none of the
      // three passes in initialize calls them.
      register(UpdatePreferences.INSTANCE);
      register(CodeGenConstants.INSTANCE);
      register(NetworkPreferences.INSTANCE);
      register(CloudPreferences.INSTANCE);
      register(LocalePreferences.INSTANCE);
      register(AppPreferences.INSTANCE);
      register(SearchPreferences.INSTANCE);
      register(TempoPreferences.INSTANCE);
      register(SnapPreferences.INSTANCE);
      register(BrowserPreferences.INSTANCE);
      register(OpusExportProfile.INSTANCE);
      register(ExportSampleRateSetting.INSTANCE);
      register(AudioRecordingPreferences.INSTANCE);
      register(TimeSignaturePreferences.INSTANCE);
      register(AudioBusTypeSetting.INSTANCE);
      register(ColorSchemePreferences.INSTANCE);
      register(ControllerTakeOverModeSetting.INSTANCE);
      register(BusRoleOptions.INSTANCE);
      register(MarkerPreferences.INSTANCE);
      register(CueMarkerPreferences.INSTANCE);
      register(WaveformDisplayMode.INSTANCE);
      register(ZoomPresetPreferences.INSTANCE);
      register(MiddleMouseNavigationSetting.INSTANCE);
   }

   // Loads the stored settings, then runs three setup passes over the preference sets.
   private void initialize()
   {
      // The four context entries are loaded in this fixed order before any set is populated, so
      // every setup call below runs after all four loads. Each key is looked up in the context
      // that PluginBase supplies; what happens for a missing entry is decided by load.
      load(getContext().get("float_profile"));
      load(getContext().get("gui_preferences"));
      load(getContext().get("settings"));
      load(getContext().get("debugger_widget_state"));
      // First pass: each set builds its content. Most sets expose populate, but several use
      // another name: collectPreferences, collectSettings and collectParameters on
      // TransportSyncPreferences, FloatWindowPrefs and CoreAudioHostApi; buildSettings on
      // ControlSurfaceNumberSetting and MidiOutputDeviceSettings; applyDefaults on
      // DummyAudioHostApi; and initProperties on LibraryLocationConfig and ControlSurfaceSettings.
      // Check a set's own method name before adding its line.
      ExplicitLibraryRemovalSetting.INSTANCE.populate();
      IoDeviceSetting.INSTANCE.populate();
      TransportSyncPreferences.INSTANCE.collectPreferences();
      ClockSyncPreferences.INSTANCE.populate();
      AudioDevicePreferences.INSTANCE.populate();
      ControlSurfaceNumberSetting.INSTANCE.buildSettings();
      MidiPortPreferences.INSTANCE.populate();
      TrackPreferences.INSTANCE.populate();
      FileBrowserLocationPref.INSTANCE.populate();
      GraphPreferences.INSTANCE.populate();
      ViewPreferences.INSTANCE.populate();
      ParameterKind.INSTANCE.populate();
      UndoPreferences.INSTANCE.populate();
      DummyAudioHostApi.INSTANCE.applyDefaults();
      ClipPreferences.INSTANCE.populate();
      LibraryLocationConfig.INSTANCE.initProperties();
      ScreenPreferences.INSTANCE.populate();
      PreferenceStore.INSTANCE.populate();
      ThemePreferences.INSTANCE.populate();
      ShortcutPreferences.INSTANCE.populate();
      MixerPreferences.INSTANCE.populate();
      RecordingPreferences.INSTANCE.populate();
      AudioBusDescriptor.INSTANCE.populate();
      NotePreferences.INSTANCE.populate();
      PluginPreferences.INSTANCE.populate();
      DefaultHolder.INSTANCE.populate();
      LayoutPreferences.INSTANCE.populate();
      ExportPreferences.INSTANCE.populate();
      ImportPreferences.INSTANCE.populate();
      ScalePreferences.INSTANCE.populate();
      AutomationPreferences.INSTANCE.populate();
      FloatWindowPrefs.INSTANCE.collectSettings();
      SyncPreferences.INSTANCE.populate();
      RecentlyUsedDocumentPref.INSTANCE.populate();
      FileBrowserBookmarkSetting.INSTANCE.populate();
      PulseAudioHostApi.INSTANCE.populate();
      KeyboardPreferences.INSTANCE.populate();
      ControlSurfaceSettings.INSTANCE.initProperties();
      ControlSurfaceColorSetting.INSTANCE.populate();
      EditingPreferences.INSTANCE.populate();
      ColorPreferences.INSTANCE.populate();
      GridPreferences.INSTANCE.populate();
      StringSettingType.INSTANCE.populate();
      ZoomPreferences.INSTANCE.populate();
      DefaultSpec.INSTANCE.populate();
      IdScope.INSTANCE.populate();
      CoreAudioHostApi.INSTANCE.collectParameters();
      PropertyId.INSTANCE.populate();
      DevicePreferences.INSTANCE.populate();
      MetronomePreferences.INSTANCE.populate();
      ParamIds.INSTANCE.populate();
      CountInPreferences.INSTANCE.populate();
      PunchPreferences.INSTANCE.populate();
      LoopPreferences.INSTANCE.populate();
      ClipLaunchPreferences.INSTANCE.populate();
      MidiOutputDeviceSettings.INSTANCE.buildSettings();
      GroupType.INSTANCE.populate();
      PanningPreferences.INSTANCE.populate();
      UuidSettingValueTypes.INSTANCE.populate();
      SessionPreferences.INSTANCE.populate();
      SelectedHardwareDeviceInfo.INSTANCE.populate();
      ControlSurfaceSignalSetting.INSTANCE.populate();
      AudioSampleRatePref.INSTANCE.populate();
      BufferPreferences.INSTANCE.populate();
      ParentContext.INSTANCE.populate();
      LicensePreferences.INSTANCE.populate();
      WasapiAudioHostApi.INSTANCE.populate();
      SelectableMidiDevicePrefs.INSTANCE.populate();
      WindowPreferences.INSTANCE.populate();
      AudioBlockSizeSetting.INSTANCE.populate();
      ProjectPreferences.INSTANCE.populate();
      ProgramPreferences.INSTANCE.populate();
      GeneralPreferences.INSTANCE.populate();
      HelpPreferences.INSTANCE.populate();
      // Second pass starts only after every call in the first pass has returned, so each verify
      // runs with all 74 sets already through setup; the calls keep the registration order.
      ExplicitLibraryRemovalSetting.INSTANCE.verify();
      IoDeviceSetting.INSTANCE.verify();
      TransportSyncPreferences.INSTANCE.verify();
      ClockSyncPreferences.INSTANCE.verify();
      AudioDevicePreferences.INSTANCE.verify();
      ControlSurfaceNumberSetting.INSTANCE.verify();
      MidiPortPreferences.INSTANCE.verify();
      TrackPreferences.INSTANCE.verify();
      FileBrowserLocationPref.INSTANCE.verify();
      GraphPreferences.INSTANCE.verify();
      ViewPreferences.INSTANCE.verify();
      ParameterKind.INSTANCE.verify();
      UndoPreferences.INSTANCE.verify();
      DummyAudioHostApi.INSTANCE.verify();
      ClipPreferences.INSTANCE.verify();
      LibraryLocationConfig.INSTANCE.verify();
      ScreenPreferences.INSTANCE.verify();
      PreferenceStore.INSTANCE.verify();
      ThemePreferences.INSTANCE.verify();
      ShortcutPreferences.INSTANCE.verify();
      MixerPreferences.INSTANCE.verify();
      RecordingPreferences.INSTANCE.verify();
      AudioBusDescriptor.INSTANCE.verify();
      NotePreferences.INSTANCE.verify();
      PluginPreferences.INSTANCE.verify();
      DefaultHolder.INSTANCE.verify();
      LayoutPreferences.INSTANCE.verify();
      ExportPreferences.INSTANCE.verify();
      ImportPreferences.INSTANCE.verify();
      ScalePreferences.INSTANCE.verify();
      AutomationPreferences.INSTANCE.verify();
      FloatWindowPrefs.INSTANCE.verify();
      SyncPreferences.INSTANCE.verify();
      RecentlyUsedDocumentPref.INSTANCE.verify();
      FileBrowserBookmarkSetting.INSTANCE.verify();
      PulseAudioHostApi.INSTANCE.verify();
      KeyboardPreferences.INSTANCE.verify();
      ControlSurfaceSettings.INSTANCE.verify();
      ControlSurfaceColorSetting.INSTANCE.verify();
      EditingPreferences.INSTANCE.verify();
      ColorPreferences.INSTANCE.verify();
      GridPreferences.INSTANCE.verify();
      StringSettingType.INSTANCE.verify();
      ZoomPreferences.INSTANCE.verify();
      DefaultSpec.INSTANCE.verify();
      IdScope.INSTANCE.verify();
      CoreAudioHostApi.INSTANCE.verify();
      PropertyId.INSTANCE.verify();
      DevicePreferences.INSTANCE.verify();
      MetronomePreferences.INSTANCE.verify();
      ParamIds.INSTANCE.verify();
      CountInPreferences.INSTANCE.verify();
      PunchPreferences.INSTANCE.verify();
      LoopPreferences.INSTANCE.verify();
      ClipLaunchPreferences.INSTANCE.verify();
      MidiOutputDeviceSettings.INSTANCE.verify();
      GroupType.INSTANCE.verify();
      PanningPreferences.INSTANCE.verify();
      UuidSettingValueTypes.INSTANCE.verify();
      SessionPreferences.INSTANCE.verify();
      SelectedHardwareDeviceInfo.INSTANCE.verify();
      ControlSurfaceSignalSetting.INSTANCE.verify();
      AudioSampleRatePref.INSTANCE.verify();
      BufferPreferences.INSTANCE.verify();
      ParentContext.INSTANCE.verify();
      LicensePreferences.INSTANCE.verify();
      WasapiAudioHostApi.INSTANCE.verify();
      SelectableMidiDevicePrefs.INSTANCE.verify();
      WindowPreferences.INSTANCE.verify();
      AudioBlockSizeSetting.INSTANCE.verify();
      ProjectPreferences.INSTANCE.verify();
      ProgramPreferences.INSTANCE.verify();
      GeneralPreferences.INSTANCE.verify();
      HelpPreferences.INSTANCE.verify();
      // Third pass, again in registration order and only after every verify has returned. Most
      // sets call resetState. TransportSyncPreferences, ControlSurfaceNumberSetting,
      // FloatWindowPrefs, CoreAudioHostApi and MidiOutputDeviceSettings call initialize,
      // DummyAudioHostApi calls refresh, LibraryLocationConfig calls clearState and
      // ControlSurfaceSettings calls reset.
      ExplicitLibraryRemovalSetting.INSTANCE.resetState();
      IoDeviceSetting.INSTANCE.resetState();
      TransportSyncPreferences.INSTANCE.initialize();
      ClockSyncPreferences.INSTANCE.resetState();
      AudioDevicePreferences.INSTANCE.resetState();
      ControlSurfaceNumberSetting.INSTANCE.initialize();
      MidiPortPreferences.INSTANCE.resetState();
      TrackPreferences.INSTANCE.resetState();
      FileBrowserLocationPref.INSTANCE.resetState();
      GraphPreferences.INSTANCE.resetState();
      ViewPreferences.INSTANCE.resetState();
      ParameterKind.INSTANCE.resetState();
      UndoPreferences.INSTANCE.resetState();
      DummyAudioHostApi.INSTANCE.refresh();
      ClipPreferences.INSTANCE.resetState();
      LibraryLocationConfig.INSTANCE.clearState();
      ScreenPreferences.INSTANCE.resetState();
      PreferenceStore.INSTANCE.resetState();
      ThemePreferences.INSTANCE.resetState();
      ShortcutPreferences.INSTANCE.resetState();
      MixerPreferences.INSTANCE.resetState();
      RecordingPreferences.INSTANCE.resetState();
      AudioBusDescriptor.INSTANCE.resetState();
      NotePreferences.INSTANCE.resetState();
      PluginPreferences.INSTANCE.resetState();
      DefaultHolder.INSTANCE.resetState();
      LayoutPreferences.INSTANCE.resetState();
      ExportPreferences.INSTANCE.resetState();
      ImportPreferences.INSTANCE.resetState();
      ScalePreferences.INSTANCE.resetState();
      AutomationPreferences.INSTANCE.resetState();
      FloatWindowPrefs.INSTANCE.initialize();
      SyncPreferences.INSTANCE.resetState();
      RecentlyUsedDocumentPref.INSTANCE.resetState();
      FileBrowserBookmarkSetting.INSTANCE.resetState();
      PulseAudioHostApi.INSTANCE.resetState();
      KeyboardPreferences.INSTANCE.resetState();
      ControlSurfaceSettings.INSTANCE.reset();
      ControlSurfaceColorSetting.INSTANCE.resetState();
      EditingPreferences.INSTANCE.resetState();
      ColorPreferences.INSTANCE.resetState();
      GridPreferences.INSTANCE.resetState();
      StringSettingType.INSTANCE.resetState();
      ZoomPreferences.INSTANCE.resetState();
      DefaultSpec.INSTANCE.resetState();
      IdScope.INSTANCE.resetState();
      CoreAudioHostApi.INSTANCE.initialize();
      PropertyId.INSTANCE.resetState();
      DevicePreferences.INSTANCE.resetState();
      MetronomePreferences.INSTANCE.resetState();
      ParamIds.INSTANCE.resetState();
      CountInPreferences.INSTANCE.resetState();
      PunchPreferences.INSTANCE.resetState();
      LoopPreferences.INSTANCE.resetState();
      ClipLaunchPreferences.INSTANCE.resetState();
      MidiOutputDeviceSettings.INSTANCE.initialize();
      GroupType.INSTANCE.resetState();
      PanningPreferences.INSTANCE.resetState();
      UuidSettingValueTypes.INSTANCE.resetState();
      SessionPreferences.INSTANCE.resetState();
      SelectedHardwareDeviceInfo.INSTANCE.resetState();
      ControlSurfaceSignalSetting.INSTANCE.resetState();
      AudioSampleRatePref.INSTANCE.resetState();
      BufferPreferences.INSTANCE.resetState();
      ParentContext.INSTANCE.resetState();
      LicensePreferences.INSTANCE.resetState();
      WasapiAudioHostApi.INSTANCE.resetState();
      SelectableMidiDevicePrefs.INSTANCE.resetState();
      WindowPreferences.INSTANCE.resetState();
      AudioBlockSizeSetting.INSTANCE.resetState();
      ProjectPreferences.INSTANCE.resetState();
      ProgramPreferences.INSTANCE.resetState();
      GeneralPreferences.INSTANCE.resetState();
      HelpPreferences.INSTANCE.resetState();
   }

   /**
    * Set by the first constructor call and never cleared in this class; stays null until
    * registerPreferences has constructed a plugin.
    */
   private static FloatPreferences instance;

   /**
    * Serves three roles: the registry key tested in registerPreferences, the plugin name passed to
    * PluginBase, and the name given to the store builder.
    */
   private static final String PREFERENCE_NAME = "float_preferences";
   /**
    * Java runs static field initializers top to bottom, so this factory is already built when the
    * next field calls initialize on it. Placed below floatPreferences, it would still be null at
    * that point, and class initialization would throw NullPointerException.
    */
   private static final PreferenceSectionFactory preferenceStore = new PreferenceStoreBuilder(PREFERENCE_NAME);
   /**
    * The section that readCodeGenFlag reads from, created once during class initialization and
    * shared by every caller of that method.
    */
   private static final PreferenceSection floatPreferences = preferenceStore.initialize();
}
