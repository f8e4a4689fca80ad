/*
 * Closes the open ScriptChoiceMessage tied to one item: perform searches the application's current
 * workspace, not the one passed in, for the first message whose info is this same item instance,
 * and does nothing if there is none.
 */
package com.drarovan.flt.prefs;

import com.drarovan.flt.app.CursorStyles;

import unnamed.ActionHandler;
import unnamed.ItemHandle;
import unnamed.Workspace;

class ItemCloseListener
extends ActionHandler {
    final ItemHandle item;
    final Duplicable owner;

    ItemCloseListener(Duplicable owner, ItemHandle item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void perform(Workspace workspace) {
        Workspace current = CursorStyles.getInstance().getWorkspace();
        ScriptChoiceMessage message = (ScriptChoiceMessage)current.findFirst(element -> element instanceof ScriptChoiceMessage && ((ScriptChoiceMessage)element).getInfo() == this.item);
        if (message == null) return;
        message.close();
    }
}
