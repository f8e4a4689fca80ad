/*
 * Builds a double-valued metadata node from a DataReader. create runs the protected constructor,
 * then init reads base state from the reader and stores the given value, then finishInit completes
 * setup, and an assertion checks validity. Defaults come from the shared ValueDefaults instance.
 */
package com.drarovan.flt.library.metadata.master;

import java.io.IOException;

import com.drarovan.base.io.DataReader;

import unnamed.DefaultsProvider;
import unnamed.CoreModule;
import unnamed.ValueDefaults;
import unnamed.Defaults;

public class DoubleValueMetadata extends DoubleValueMetadataBase implements DefaultsProvider
    {

    public static DoubleValueMetadata create(DataReader mm, double value)
        throws IOException
        {
        DoubleValueMetadata node = new DoubleValueMetadata();

        node.init(mm, value);
        node.finishInit();
        assert CoreModule.checkAssertion(node.isValid());

        return node;
        }

    protected DoubleValueMetadata()
        {
        }

    protected final void init(DataReader mm, double value)
        throws IOException
        {
        // Reading comes before setValue, so the value argument is applied last.
        super.read(mm, null);

        setValue(value);
        }

    public ValueDefaults defaults()
        {
        return ValueDefaults.getInstance();
        }

    @Override
    public Defaults getDefaults()
        {
        return defaults();
        }

    }
