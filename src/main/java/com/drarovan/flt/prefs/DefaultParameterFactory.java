/*
 * Builds a boolean setting through create, the only place that runs its setup steps. The protected
 * constructor does nothing itself.
 */
package com.drarovan.flt.prefs;

import unnamed.DefaultParameterFactoryModel;

public class DefaultParameterFactory extends AbstractBooleanSetting implements DefaultParameterFactoryModel
{
    static public DefaultParameterFactory create()
    {
        final DefaultParameterFactory defaultparameterfactory = new DefaultParameterFactory();
        // initialize3 must run before finishInitialization; the assertion then checks that
        // isInitialized reports true.
        defaultparameterfactory.initialize3();
        defaultparameterfactory.finishInitialization();
        assert LIB.readCodeGenFlag(defaultparameterfactory.isInitialized());
        return defaultparameterfactory;
    }

    protected DefaultParameterFactory()
    {
    }

    protected final void initialize3() {
        initialize();
    }
}
