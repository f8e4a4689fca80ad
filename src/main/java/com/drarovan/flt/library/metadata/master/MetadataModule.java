/*
 * Registers the metadata plugin with a plugin repository and sets up its descriptor types.
 * register creates a module only when the repository has no plugin named "metadata". The private
 * constructor lists each type singleton with addType. initialize then sets the repository's
 * context and drives those same types through three passes in a fixed order. A shared static
 * AssertionChecker backs checkAssertion, which register and MetadataEntry.create call inside
 * assert statements.
 */
package com.drarovan.flt.library.metadata.master;

import unnamed.PluginRepository;
import unnamed.PluginBase;
import unnamed.AssertionChecker;
import unnamed.Severity;
import unnamed.ModuleInfo;

public class MetadataModule extends PluginBase
    {

    /**
     * Module descriptor named "metadata", the same name the constructor passes to the superclass
     * and that register looks up; it is built once when the class loads and supplies the checker
     * below.
     */
    private static final ModuleInfo module = new MetadataModuleInfo("metadata");
    /**
     * Must stay after module, because static fields initialize in textual order; if the two lines
     * were swapped, module would still be null here and getChecker would throw
     * NullPointerException.
     */
    private static final AssertionChecker checker = module.getChecker();

    /**
     * Hands the condition to the shared checker with the tag "ramona-code-gen", MAJOR severity and
     * an empty message, and returns the checker's answer so callers can write assert
     * checkAssertion(cond). Inside assert, the call and its argument are evaluated only when
     * assertions are enabled.
     */
    public static boolean checkAssertion(boolean assertion)
        {
        return checker.check("ramona-code-gen", Severity.MAJOR, assertion, "");
        }


    /**
     * If the repository already returns a plugin for "metadata", nothing is created, added or
     * initialized.
     */
    public static void register(PluginRepository pluginRepository)
        {
        // A null repository fails this assertion only when assertions are enabled; with them off,
        // the getPlugin call below throws NullPointerException.
        assert checkAssertion(pluginRepository != null);

        // This literal matches the name given to the superclass constructor and to the ModuleInfo
        // above.
        if (pluginRepository.getPlugin("metadata") == null)
            {
            // This local name hides the static ModuleInfo field module for the rest of the block.
            MetadataModule module = new MetadataModule();
            // The module is added before initialize runs, so the repository already holds it even
            // if initialize later throws partway through its passes.
            pluginRepository.addPlugin(module);
            // initialize's first step reads the context through getRepository(), and here it runs
            // only after the plugin has been added.
            module.initialize();
            }
        }


    /**
     * Holds the first MetadataModule ever constructed. The constructor assigns it only while it is
     * null, so later instances leave it unchanged, and nothing in this class clears or reassigns
     * it.
     */
    private static MetadataModule instance;


    /**
     * Private, and register is the only place in this class that calls it. It names the plugin
     * "metadata" and registers the 63 type singletons whose three-pass setup initialize later
     * drives.
     */
    private MetadataModule()
        {
        super("metadata");

        // Each register call that finds no "metadata" plugin constructs a new module, yet instance
        // keeps pointing at the first one built.
        if (instance == null)
            instance = this;

        // Each type added here must also appear in all three passes of initialize, or it is
        // registered but never initialized; the passes list the types in this same order.
        addType(MetadataObjectType.INSTANCE);
        addType(StringValueType.INSTANCE);
        addType(IntegerValueType.INSTANCE);
        addType(DoubleValueType.INSTANCE);
        addType(CompositeObjectType.INSTANCE);
        addType(BooleanValueType.INSTANCE);
        addType(StringListType.INSTANCE);
        addType(TagSetType.INSTANCE);
        addType(FileInfoType.INSTANCE);
        addType(AudioFileInfoType.INSTANCE);
        addType(WavMetadataType.INSTANCE);
        addType(AiffMetadataType.INSTANCE);
        addType(FlacMetadataType.INSTANCE);
        addType(Mp3MetadataType.INSTANCE);
        addType(MidiFileMetadataType.INSTANCE);
        addType(PresetMetadataType.INSTANCE);
        // MetadataListType.INSTANCE is what MetadataListBase.getDescriptor returns, so it must be
        // assignable to every descriptor type that class returns it as, including ObjectListType,
        // ObjectCollectionType, CompositeObjectType and MetadataObjectType.
        addType(MetadataListType.INSTANCE);
        addType(ClipMetadataType.INSTANCE);
        addType(ProjectMetadataType.INSTANCE);
        addType(DeviceMetadataType.INSTANCE);
        addType(PluginMetadataType.INSTANCE);
        addType(Vst2PluginMetadataType.INSTANCE);
        addType(ObjectCollectionType.INSTANCE);
        addType(ClapPluginMetadataType.INSTANCE);
        addType(AuPluginMetadataType.INSTANCE);
        addType(Vst3PluginMetadata.INSTANCE);
        addType(PluginVendorType.INSTANCE);
        addType(PluginCategoryType.INSTANCE);
        addType(PresetFileType.INSTANCE);
        addType(ApplicationPresetFileType.INSTANCE);
        addType(SampleFileType.INSTANCE);
        addType(MultisampleFileType.INSTANCE);
        addType(ClipFileType.INSTANCE);
        addType(ProjectFileType.INSTANCE);
        addType(ModulatorPresetType.INSTANCE);
        addType(PluginIdSet.INSTANCE);
        addType(PluginIdType.INSTANCE);
        addType(CreatorType.INSTANCE);
        addType(CategoryType.INSTANCE);
        addType(TagListType.INSTANCE);
        addType(DescriptionType.INSTANCE);
        addType(TempoType.INSTANCE);
        addType(KeySignatureType.INSTANCE);
        addType(TimeSignatureType.INSTANCE);
        addType(DurationType.INSTANCE);
        addType(SampleRateType.INSTANCE);
        addType(ChannelCountType.INSTANCE);
        addType(BitDepthType.INSTANCE);
        addType(LoopInfoType.INSTANCE);
        addType(RootKeyType.INSTANCE);
        addType(FileReferenceType.INSTANCE);
        addType(ContentHashType.INSTANCE);
        addType(ModificationTimeType.INSTANCE);
        addType(OggMetadataType.INSTANCE);
        addType(RatingType.INSTANCE);
        addType(ColorType.INSTANCE);
        addType(LocationType.INSTANCE);
        addType(CollectionMembershipType.INSTANCE);
        addType(SearchIndexType.INSTANCE);
        addType(ObjectListType.INSTANCE);
        addType(WavetableFileType.INSTANCE);
        addType(ScriptFileType.INSTANCE);
        // Last registered type; a type appended after it belongs at the end of each of the three
        // passes too, so the orders stay matched.
        addType(ThemeFileType.INSTANCE);
        }


    /**
     * Sets the context and then runs three passes over the registered types. Every type completes
     * its first pass before any type starts its second, and every second pass completes before any
     * third. Work in a later pass of one type can therefore rely on the earlier pass of all
     * others, no matter where the type sits in the list.
     */
    private void initialize()
        {
        // The context is set before any type pass runs, taken from the repository returned by
        // getRepository().
        setContext(getRepository().getContext());
        // Within a pass, types run in registration order, so a type earlier in the list finishes
        // that pass before those after it start it; only dependencies inside one pass depend on
        // list position.
        MetadataObjectType.INSTANCE.initializeFirstPass();
        StringValueType.INSTANCE.initializeFirstPass();
        IntegerValueType.INSTANCE.initializeFirstPass();
        DoubleValueType.INSTANCE.initializeFirstPass();
        CompositeObjectType.INSTANCE.initializeFirstPass();
        BooleanValueType.INSTANCE.initializeFirstPass();
        StringListType.INSTANCE.initializeFirstPass();
        TagSetType.INSTANCE.initializeFirstPass();
        FileInfoType.INSTANCE.initializeFirstPass();
        AudioFileInfoType.INSTANCE.initializeFirstPass();
        WavMetadataType.INSTANCE.initializeFirstPass();
        AiffMetadataType.INSTANCE.initializeFirstPass();
        FlacMetadataType.INSTANCE.initializeFirstPass();
        Mp3MetadataType.INSTANCE.initializeFirstPass();
        MidiFileMetadataType.INSTANCE.initializeFirstPass();
        PresetMetadataType.INSTANCE.initializeFirstPass();
        MetadataListType.INSTANCE.initializeFirstPass();
        ClipMetadataType.INSTANCE.initializeFirstPass();
        ProjectMetadataType.INSTANCE.initializeFirstPass();
        DeviceMetadataType.INSTANCE.initializeFirstPass();
        PluginMetadataType.INSTANCE.initializeFirstPass();
        Vst2PluginMetadataType.INSTANCE.initializeFirstPass();
        ObjectCollectionType.INSTANCE.initializeFirstPass();
        ClapPluginMetadataType.INSTANCE.initializeFirstPass();
        AuPluginMetadataType.INSTANCE.initializeFirstPass();
        Vst3PluginMetadata.INSTANCE.initializeFirstPass();
        PluginVendorType.INSTANCE.initializeFirstPass();
        PluginCategoryType.INSTANCE.initializeFirstPass();
        PresetFileType.INSTANCE.initializeFirstPass();
        ApplicationPresetFileType.INSTANCE.initializeFirstPass();
        SampleFileType.INSTANCE.initializeFirstPass();
        MultisampleFileType.INSTANCE.initializeFirstPass();
        ClipFileType.INSTANCE.initializeFirstPass();
        ProjectFileType.INSTANCE.initializeFirstPass();
        ModulatorPresetType.INSTANCE.initializeFirstPass();
        PluginIdSet.INSTANCE.initializeFirstPass();
        PluginIdType.INSTANCE.initializeFirstPass();
        CreatorType.INSTANCE.initializeFirstPass();
        CategoryType.INSTANCE.initializeFirstPass();
        TagListType.INSTANCE.initializeFirstPass();
        DescriptionType.INSTANCE.initializeFirstPass();
        TempoType.INSTANCE.initializeFirstPass();
        KeySignatureType.INSTANCE.initializeFirstPass();
        TimeSignatureType.INSTANCE.initializeFirstPass();
        DurationType.INSTANCE.initializeFirstPass();
        SampleRateType.INSTANCE.initializeFirstPass();
        ChannelCountType.INSTANCE.initializeFirstPass();
        BitDepthType.INSTANCE.initializeFirstPass();
        LoopInfoType.INSTANCE.initializeFirstPass();
        RootKeyType.INSTANCE.initializeFirstPass();
        FileReferenceType.INSTANCE.initializeFirstPass();
        ContentHashType.INSTANCE.initializeFirstPass();
        ModificationTimeType.INSTANCE.initializeFirstPass();
        OggMetadataType.INSTANCE.initializeFirstPass();
        RatingType.INSTANCE.initializeFirstPass();
        ColorType.INSTANCE.initializeFirstPass();
        LocationType.INSTANCE.initializeFirstPass();
        CollectionMembershipType.INSTANCE.initializeFirstPass();
        SearchIndexType.INSTANCE.initializeFirstPass();
        ObjectListType.INSTANCE.initializeFirstPass();
        WavetableFileType.INSTANCE.initializeFirstPass();
        ScriptFileType.INSTANCE.initializeFirstPass();
        ThemeFileType.INSTANCE.initializeFirstPass();

        // The second pass begins only after the first pass has finished for every type,
        // ThemeFileType included.
        MetadataObjectType.INSTANCE.initializeSecondPass();
        StringValueType.INSTANCE.initializeSecondPass();
        IntegerValueType.INSTANCE.initializeSecondPass();
        DoubleValueType.INSTANCE.initializeSecondPass();
        CompositeObjectType.INSTANCE.initializeSecondPass();
        BooleanValueType.INSTANCE.initializeSecondPass();
        StringListType.INSTANCE.initializeSecondPass();
        TagSetType.INSTANCE.initializeSecondPass();
        FileInfoType.INSTANCE.initializeSecondPass();
        AudioFileInfoType.INSTANCE.initializeSecondPass();
        WavMetadataType.INSTANCE.initializeSecondPass();
        AiffMetadataType.INSTANCE.initializeSecondPass();
        FlacMetadataType.INSTANCE.initializeSecondPass();
        Mp3MetadataType.INSTANCE.initializeSecondPass();
        MidiFileMetadataType.INSTANCE.initializeSecondPass();
        PresetMetadataType.INSTANCE.initializeSecondPass();
        MetadataListType.INSTANCE.initializeSecondPass();
        ClipMetadataType.INSTANCE.initializeSecondPass();
        ProjectMetadataType.INSTANCE.initializeSecondPass();
        DeviceMetadataType.INSTANCE.initializeSecondPass();
        PluginMetadataType.INSTANCE.initializeSecondPass();
        Vst2PluginMetadataType.INSTANCE.initializeSecondPass();
        ObjectCollectionType.INSTANCE.initializeSecondPass();
        ClapPluginMetadataType.INSTANCE.initializeSecondPass();
        AuPluginMetadataType.INSTANCE.initializeSecondPass();
        Vst3PluginMetadata.INSTANCE.initializeSecondPass();
        PluginVendorType.INSTANCE.initializeSecondPass();
        PluginCategoryType.INSTANCE.initializeSecondPass();
        PresetFileType.INSTANCE.initializeSecondPass();
        ApplicationPresetFileType.INSTANCE.initializeSecondPass();
        SampleFileType.INSTANCE.initializeSecondPass();
        MultisampleFileType.INSTANCE.initializeSecondPass();
        ClipFileType.INSTANCE.initializeSecondPass();
        ProjectFileType.INSTANCE.initializeSecondPass();
        ModulatorPresetType.INSTANCE.initializeSecondPass();
        PluginIdSet.INSTANCE.initializeSecondPass();
        PluginIdType.INSTANCE.initializeSecondPass();
        CreatorType.INSTANCE.initializeSecondPass();
        CategoryType.INSTANCE.initializeSecondPass();
        TagListType.INSTANCE.initializeSecondPass();
        DescriptionType.INSTANCE.initializeSecondPass();
        TempoType.INSTANCE.initializeSecondPass();
        KeySignatureType.INSTANCE.initializeSecondPass();
        TimeSignatureType.INSTANCE.initializeSecondPass();
        DurationType.INSTANCE.initializeSecondPass();
        SampleRateType.INSTANCE.initializeSecondPass();
        ChannelCountType.INSTANCE.initializeSecondPass();
        BitDepthType.INSTANCE.initializeSecondPass();
        LoopInfoType.INSTANCE.initializeSecondPass();
        RootKeyType.INSTANCE.initializeSecondPass();
        FileReferenceType.INSTANCE.initializeSecondPass();
        ContentHashType.INSTANCE.initializeSecondPass();
        ModificationTimeType.INSTANCE.initializeSecondPass();
        OggMetadataType.INSTANCE.initializeSecondPass();
        RatingType.INSTANCE.initializeSecondPass();
        ColorType.INSTANCE.initializeSecondPass();
        LocationType.INSTANCE.initializeSecondPass();
        CollectionMembershipType.INSTANCE.initializeSecondPass();
        SearchIndexType.INSTANCE.initializeSecondPass();
        ObjectListType.INSTANCE.initializeSecondPass();
        WavetableFileType.INSTANCE.initializeSecondPass();
        ScriptFileType.INSTANCE.initializeSecondPass();
        ThemeFileType.INSTANCE.initializeSecondPass();

        // The third pass runs in the same order and starts after every second pass has returned.
        // If any pass call throws, the remaining calls are skipped and the exception propagates
        // out of initialize and then register.
        MetadataObjectType.INSTANCE.initializeThirdPass();
        StringValueType.INSTANCE.initializeThirdPass();
        IntegerValueType.INSTANCE.initializeThirdPass();
        DoubleValueType.INSTANCE.initializeThirdPass();
        CompositeObjectType.INSTANCE.initializeThirdPass();
        BooleanValueType.INSTANCE.initializeThirdPass();
        StringListType.INSTANCE.initializeThirdPass();
        TagSetType.INSTANCE.initializeThirdPass();
        FileInfoType.INSTANCE.initializeThirdPass();
        AudioFileInfoType.INSTANCE.initializeThirdPass();
        WavMetadataType.INSTANCE.initializeThirdPass();
        AiffMetadataType.INSTANCE.initializeThirdPass();
        FlacMetadataType.INSTANCE.initializeThirdPass();
        Mp3MetadataType.INSTANCE.initializeThirdPass();
        MidiFileMetadataType.INSTANCE.initializeThirdPass();
        PresetMetadataType.INSTANCE.initializeThirdPass();
        MetadataListType.INSTANCE.initializeThirdPass();
        ClipMetadataType.INSTANCE.initializeThirdPass();
        ProjectMetadataType.INSTANCE.initializeThirdPass();
        DeviceMetadataType.INSTANCE.initializeThirdPass();
        PluginMetadataType.INSTANCE.initializeThirdPass();
        Vst2PluginMetadataType.INSTANCE.initializeThirdPass();
        ObjectCollectionType.INSTANCE.initializeThirdPass();
        ClapPluginMetadataType.INSTANCE.initializeThirdPass();
        AuPluginMetadataType.INSTANCE.initializeThirdPass();
        Vst3PluginMetadata.INSTANCE.initializeThirdPass();
        PluginVendorType.INSTANCE.initializeThirdPass();
        PluginCategoryType.INSTANCE.initializeThirdPass();
        PresetFileType.INSTANCE.initializeThirdPass();
        ApplicationPresetFileType.INSTANCE.initializeThirdPass();
        SampleFileType.INSTANCE.initializeThirdPass();
        MultisampleFileType.INSTANCE.initializeThirdPass();
        ClipFileType.INSTANCE.initializeThirdPass();
        ProjectFileType.INSTANCE.initializeThirdPass();
        ModulatorPresetType.INSTANCE.initializeThirdPass();
        PluginIdSet.INSTANCE.initializeThirdPass();
        PluginIdType.INSTANCE.initializeThirdPass();
        CreatorType.INSTANCE.initializeThirdPass();
        CategoryType.INSTANCE.initializeThirdPass();
        TagListType.INSTANCE.initializeThirdPass();
        DescriptionType.INSTANCE.initializeThirdPass();
        TempoType.INSTANCE.initializeThirdPass();
        KeySignatureType.INSTANCE.initializeThirdPass();
        TimeSignatureType.INSTANCE.initializeThirdPass();
        DurationType.INSTANCE.initializeThirdPass();
        SampleRateType.INSTANCE.initializeThirdPass();
        ChannelCountType.INSTANCE.initializeThirdPass();
        BitDepthType.INSTANCE.initializeThirdPass();
        LoopInfoType.INSTANCE.initializeThirdPass();
        RootKeyType.INSTANCE.initializeThirdPass();
        FileReferenceType.INSTANCE.initializeThirdPass();
        ContentHashType.INSTANCE.initializeThirdPass();
        ModificationTimeType.INSTANCE.initializeThirdPass();
        OggMetadataType.INSTANCE.initializeThirdPass();
        RatingType.INSTANCE.initializeThirdPass();
        ColorType.INSTANCE.initializeThirdPass();
        LocationType.INSTANCE.initializeThirdPass();
        CollectionMembershipType.INSTANCE.initializeThirdPass();
        SearchIndexType.INSTANCE.initializeThirdPass();
        ObjectListType.INSTANCE.initializeThirdPass();
        WavetableFileType.INSTANCE.initializeThirdPass();
        ScriptFileType.INSTANCE.initializeThirdPass();
        // This is the last call of the third pass; once it returns, initialize has run each type
        // through all three passes.
        ThemeFileType.INSTANCE.initializeThirdPass();
        }

    }
