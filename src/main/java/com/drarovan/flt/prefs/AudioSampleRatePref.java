/*
 * Registers a singleton context source, id 714, whose data objects are SampleRateSetting instances
 * holding one double parameter. populate reads the module parameters from the configuration and
 * passes them to applyParameters. applyParameters adds the sample-rate parameter and marks the
 * source with the "not_engine" property. Reads and writes of parameter 3427 go to the setting's
 * sample-rate field, and any other id falls through to the superclass.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import unnamed.ContextSource;
import unnamed.DoubleParam;

public class AudioSampleRatePref extends ContextSource {
    public static final AudioSampleRatePref INSTANCE = new AudioSampleRatePref();

    private static DoubleParam sampleRateParam = null;

    private AudioSampleRatePref() {
        super("audio_samplerate", 714);
    }

    @Override
    public void populate() {
        List moduleParameters = getConfiguration().getModuleConfig().getModuleParameters();
        applyParameters(moduleParameters);
    }

    @Override
    protected void applyParameters(List moduleParameters) {
        super.applyParameters(moduleParameters);
        addParameter(getSampleRateParam(), moduleParameters);
        setProperty("not_engine", Boolean.TRUE);
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    /**
     * The getDataClass method returns the class of the data
     * object managed by this datablock.
     */
    @Override
    public Class getDataClass() {
        return SampleRateSetting.class;
    }

    /**
     * This method is used to create a new data object managed by this data block.
     */
    protected SampleRateSetting createState() {
        return new SampleRateSetting();
    }

    @Override
    public boolean usesLocalParameters() {
        return false;
    }

    public DoubleParam getSampleRateParam() {
    
        // The parameter is built on the first call and kept in a static field, so every later call
        // returns the same object.
        if ((sampleRateParam) == null) {
            {
                sampleRateParam = new DoubleParam("sample_rate", 3427, INSTANCE, null, 264, null, null);
            }
        }
        assert LIB.readCodeGenFlag(sampleRateParam != null);

        return sampleRateParam;
    }

    protected void setRate(SampleRateSetting pData, int pParamId, double pValue) {
        assert LIB.readCodeGenFlag(pData != null);
        assert LIB.readCodeGenFlag(pParamId != 0);
        
        // Only id 3427 is handled here. Other ids call super.storeDoubleAttribute explicitly,
        // because an unqualified call would dispatch back to this class's override and recurse
        // into setRate.
        switch (pParamId) {
            case 3427: {
                pData.sampleRate = pValue;
                break;
            }
            default: {
                super.storeDoubleAttribute(pData, pParamId, pValue);
                return;
            }
        }
        
    }


    public double getRate(SampleRateSetting pData, int pParamId) {
        assert LIB.readCodeGenFlag(pData != null);
        assert LIB.readCodeGenFlag(pParamId != 0);
        
        // Mirrors setRate: 3427 reads the setting, and other ids go straight to the superclass.
        switch (pParamId) {
            case 3427: {
                return pData.getSampleRate();
            }
            default: {
                return super.loadDoubleAttribute(pData, pParamId);
            }
        }
        
    }

    @Override
    protected void storeDoubleAttribute(CoreDataObject pData, int pPid, double pValue) {
        // The cast throws ClassCastException for any data object that is not a SampleRateSetting.
        setRate(( SampleRateSetting ) pData, pPid, pValue);
    }

    @Override
    public double loadDoubleAttribute(CoreDataObject pData, int pPid) {
        return getRate(( SampleRateSetting ) pData, pPid);
    }

    @Override
    protected CoreNode createNode() {
        // Both createNode and createState yield a fresh SampleRateSetting, matching getDataClass.
        return createState();
    }
}
