/*
 * Registers a fixed set of feature singletons under one plugin-base configuration object and
 * brings them up in three phases. The public entry is install, which acts only when the container
 * has no entry named float_engine_configuration. In that case it registers the LIB preferences,
 * builds the configuration, adds it to the container and runs initialize. The static feature flag
 * is built once from a descriptor at class load and is read through isFeatureEnabled.
 */
package com.drarovan.flt.prefs;

import unnamed.AudioFeature;
import unnamed.ClipFeature;
import unnamed.ControllerFeature;
import unnamed.DeviceFeature;
import unnamed.ExportFeature;
import unnamed.FadeFeature;
import unnamed.GroupFeature;
import unnamed.GridFeature;
import unnamed.ImportFeature;
import unnamed.LoopFeature;
import unnamed.MarkerFeature;
import unnamed.MidiFeature;
import unnamed.MixerFeature;
import unnamed.ModulatorFeature;
import unnamed.PluginBase;
import unnamed.PluginFeature;
import unnamed.PreferenceContainer;
import unnamed.PreferenceDescriptor;
import unnamed.PreferenceFeature;
import unnamed.RecordFeature;
import unnamed.SampleFeature;
import unnamed.SceneFeature;
import unnamed.ShortcutFeature;
import unnamed.SyncFeature;
import unnamed.ThemeFeature;
import unnamed.TransportFeature;
import unnamed.Version;
import unnamed.WarpFeature;

public class FloatEngineConfiguration extends PluginBase
{
   /**
    * Built once at class load; the feature below is derived from this descriptor, so the
    * descriptor must be declared first.
    */
   private static final PreferenceDescriptor descriptor = new FloatPreferenceDescriptor("float_engine_configuration");

   private static final PreferenceFeature feature = descriptor.createFeature();

   /**
    * Forwards the caller's availability flag to the feature check together with a fixed key,
    * Version.MAJOR and an empty string; the result is whatever that check returns.
    */
   public static boolean isFeatureEnabled(boolean available)
   {
      return feature.isEnabled("ramona-code-gen", Version.MAJOR, available, "");
   }

   /**
    * Holds the first configuration ever constructed; the constructor only fills it while it is
    * null, so later instances never replace it.
    */
   private static FloatEngineConfiguration instance;

   public static void install(PreferenceContainer preferences)
   {
      // The assert runs only when assertions are enabled; without them a null container is not
      // checked here and fails at the get call below.
      assert isFeatureEnabled(preferences != null);
      // An existing entry under this name makes install a no-op, so nothing is registered, created
      // or started a second time for the same container.
      if (preferences.get("float_engine_configuration") == null)
      {
         LIB.registerPreferences(preferences);
         FloatEngineConfiguration configuration = new FloatEngineConfiguration();
         preferences.add(configuration);
         // Runs only after the object has been added to the container, so the startup phases begin
         // once the configuration is already present there.
         configuration.initialize();
      }
   }

   private FloatEngineConfiguration()
   {
      super("float_engine_configuration");
      if (instance == null)
      {
         instance = this;
      }
      // These 25 registrations use the same order as each phase in initialize; a new feature
      // should go at the matching position in all four lists to keep the orders aligned.
      register(AudioFeature.instance);
      register(MidiFeature.instance);
      register(TransportFeature.instance);
      register(MixerFeature.instance);
      register(DeviceFeature.instance);
      register(ClipFeature.instance);
      register(SceneFeature.instance);
      register(GridFeature.instance);
      register(TrackFeature.instance);
      register(ModulatorFeature.instance);
      register(ControllerFeature.instance);
      register(RecordFeature.instance);
      register(SampleFeature.instance);
      register(WarpFeature.instance);
      register(LoopFeature.instance);
      register(FadeFeature.instance);
      register(GroupFeature.instance);
      register(MarkerFeature.instance);
      register(ExportFeature.instance);
      register(ImportFeature.instance);
      register(SyncFeature.instance);
      register(ThemeFeature.instance);
      register(ShortcutFeature.instance);
      register(LayoutFeature.instance);
      register(PluginFeature.instance);
   }

   private void initialize()
   {
      // The configuration applies the float_preferences entry to itself before any feature's
      // configure call runs.
      this.configure(getPreferences().get("float_preferences"));

      // Every feature is configured, then activated, then started, in registration order.
      AudioFeature.instance.configure();
      MidiFeature.instance.configure();
      TransportFeature.instance.configure();
      MixerFeature.instance.configure();
      DeviceFeature.instance.configure();
      ClipFeature.instance.configure();
      SceneFeature.instance.configure();
      GridFeature.instance.configure();
      TrackFeature.instance.configure();
      ModulatorFeature.instance.configure();
      ControllerFeature.instance.configure();
      RecordFeature.instance.configure();
      SampleFeature.instance.configure();
      WarpFeature.instance.configure();
      LoopFeature.instance.configure();
      FadeFeature.instance.configure();
      GroupFeature.instance.configure();
      MarkerFeature.instance.configure();
      ExportFeature.instance.configure();
      ImportFeature.instance.configure();
      SyncFeature.instance.configure();
      ThemeFeature.instance.configure();
      ShortcutFeature.instance.configure();
      LayoutFeature.instance.configure();
      PluginFeature.instance.configure();


      // Activation starts only after all 25 features have been configured, so no feature activates
      // while another is still unconfigured.
      AudioFeature.instance.activate();
      MidiFeature.instance.activate();
      TransportFeature.instance.activate();
      MixerFeature.instance.activate();
      DeviceFeature.instance.activate();
      ClipFeature.instance.activate();
      SceneFeature.instance.activate();
      GridFeature.instance.activate();
      TrackFeature.instance.activate();
      ModulatorFeature.instance.activate();
      ControllerFeature.instance.activate();
      RecordFeature.instance.activate();
      SampleFeature.instance.activate();
      WarpFeature.instance.activate();
      LoopFeature.instance.activate();
      FadeFeature.instance.activate();
      GroupFeature.instance.activate();
      MarkerFeature.instance.activate();
      ExportFeature.instance.activate();
      ImportFeature.instance.activate();
      SyncFeature.instance.activate();
      ThemeFeature.instance.activate();
      ShortcutFeature.instance.activate();
      LayoutFeature.instance.activate();
      PluginFeature.instance.activate();

      // Starting begins only after every feature has been activated, so each start call runs with
      // all features already active.
      AudioFeature.instance.start();
      MidiFeature.instance.start();
      TransportFeature.instance.start();
      MixerFeature.instance.start();
      DeviceFeature.instance.start();
      ClipFeature.instance.start();
      SceneFeature.instance.start();
      GridFeature.instance.start();
      TrackFeature.instance.start();
      ModulatorFeature.instance.start();
      ControllerFeature.instance.start();
      RecordFeature.instance.start();
      SampleFeature.instance.start();
      WarpFeature.instance.start();
      LoopFeature.instance.start();
      FadeFeature.instance.start();
      GroupFeature.instance.start();
      MarkerFeature.instance.start();
      ExportFeature.instance.start();
      ImportFeature.instance.start();
      SyncFeature.instance.start();
      ThemeFeature.instance.start();
      ShortcutFeature.instance.start();
      LayoutFeature.instance.start();
      PluginFeature.instance.start();
   }

}
