package com.drarovan.flt.prefs;

import unnamed.PairSource;

/**
 * A pair of strings.
 */
public class PrefsPair extends AbstractPair implements PairSource
{
    /**************************************************************************************************
             INITIALIZATION
    **************************************************************************************************/

    /**
     * This method is the factory method used to create and initialize
     * a pair object of the class.
     */
    public static PrefsPair create(String pFirst, String pSecond) {
        // Order matters: values are set by init, then finishInit runs. Only after that is
        // isInitDone expected to hold.
        PrefsPair pair = new PrefsPair();
        pair.init(pFirst, pSecond);
        pair.finishInit();
        assert LIB.readCodeGenFlag(pair.isInitDone());
        return pair;
    }


    /**
     * The standard constructor is protected.
     */
    protected PrefsPair() {
        super();
    }


    /**
     * This method is used to initialize a pair object.
     */
    protected final void init(String pFirst, String pSecond) {
        // Final, so subclasses cannot change how the two strings are stored.
        setValues(pFirst, pSecond);
    }
}
