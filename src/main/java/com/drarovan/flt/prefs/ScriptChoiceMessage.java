package com.drarovan.flt.prefs;

import java.util.Iterator;
import java.util.List;

import com.drarovan.flt.app.CursorStyles;

import unnamed.DebugChecks;
import unnamed.ExtensionEntry;
import unnamed.ExtensionInfo;
import unnamed.Severity;
import unnamed.UserMessage;

public class ScriptChoiceMessage extends UserMessage
{
    /**************************************************************************************************
             INITIALIZATION
    **************************************************************************************************/
    
    /**
     * The constructor method.
     */
    public ScriptChoiceMessage(final ExtensionInfo pInfo) {
        super();
        info = pInfo;
        // Meant only for extensions with more than one entry, where the user has a choice to make.
        assert DebugChecks.check(pInfo.getEntryCount() > 1);

        final List entries = pInfo.getEntries();
        for (Iterator iter = entries.iterator(); iter.hasNext();) {
            // One option per entry, in list order. The label comes from the entry's display name.
            final ExtensionEntry entry = (ExtensionEntry) iter.next();
            // set up the option 
            final String label = entry.getDefinition().getDisplayName(true, true);
            // Each runnable captures its own final entry, so choosing an option activates exactly
            // that entry. The session is looked up when the option is chosen, not when the message
            // is built.
            addOption(label, new Runnable() {
                public void run() {         
                	CursorStyles.getInstance().getSession().getControllerManager().useExtension(entry);
                }
            });
        }
    }
    
    /**************************************************************************************************
             PUBLIC INTERFACE
    **************************************************************************************************/

    @Override
    public boolean hasOptions() {
        // Always true, because options are added in the constructor.
        return true;
    }
    
    /**
     * This method returns the severity of this message.
     */
    @Override
    public Severity getSeverity() {
        return Severity.INFORMATION;
    }

    /**
     * This method returns a short title for this message.
     */
    @Override
    public String getTitle() {
        // For example, a vendor "A" and a model "B" give the title "A B".
        return info.getVendor() + " " + info.getModel();
    }
    
    /**
     * This method returns a full text description of what happened.
     */
    @Override
    public String getDescription() {
        return "Multiple scripts support this controller. Choose the one you would like to use:";
    }

    /**
     * This method returns true if it is possible to execute some command directly
     * from the message itself.
     */
    @Override
    public boolean isActionable() {
        return true;
    }

    /**
     * The getInfo returns the value of the info property.
     */
    public ExtensionInfo getInfo() {
        return info;
    }

    /**************************************************************************************************
             INSTANCE DATA
    **************************************************************************************************/

    private final ExtensionInfo info;
}
