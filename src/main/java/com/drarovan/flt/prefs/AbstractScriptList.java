/*
 * Keeps a sorted container of SortedPortList items and rebuilds it from batches of key/value
 * changes. A caller opens a batch with beginUpdate, records entries with addAddition and
 * addRemoval, then calls applyChanges. applyChanges drops every item whose name appears in no
 * entry, creates the missing ones and hands each item the values recorded for its key.
 * doInsertItem places an item at its binary-search position under ORDER. scheduleRefresh keeps at
 * most one pending task in refreshTask.
 */
package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;

import com.drarovan.flt.app.CursorStyles;

import unnamed.DebugChecks;
import unnamed.ScriptListModel;

public abstract class AbstractScriptList extends ItemContainer implements ScriptListModel
{
    /**************************************************************************************************
             INITIALIZATION
    **************************************************************************************************/
    
    /**
     * This method is used to specify the name of this group.
     */
    protected final void setName(String pName) {
        super.setTitle(pName);    // chain up
        // initialize runs only after setTitle has stored the new name.
        initialize();
    }
    
    
    /**
     * The standard constructor is protected.
     */
    protected AbstractScriptList() {
        super();
    }

    /**************************************************************************************************
             PUBLIC INTERFACE
    **************************************************************************************************/

    /**
     * This method is used to add a new item to this container. The container is
     * kept sorted; an item already present is not inserted again.
     */
    @Override
    public void doInsertItem(SortedPortList pItem, int pPosition) {
        // binarySearch needs items already sorted by ORDER. A miss returns -(insertion point)-1,
        // so an index of -3 inserts at position 2, and a null list gives -1, which inserts at
        // position 0. The pPosition argument is not used.
        int index = items==null ? -1 : Collections.binarySearch(items, pItem, ORDER);
        assert DebugChecks.check(index < 0);
        // A hit (index >= 0) means an equal item is already present, so nothing is inserted.
        if (index < 0) {
            super.doInsertItem(pItem, -index-1);
        }
    }
    
    public void scheduleRefresh() {
    	assert DebugChecks.check(CursorStyles.getInstance().isEventDispatchThread());
    	// While a task is pending, further calls schedule nothing, and this method never clears
    	// refreshTask.
    	if (refreshTask==null) {
    		refreshTask = CursorStyles.getInstance().schedule(new MyTask(this), 1000);		
    	}
    }
    
    public void beginUpdate() {
    	// Both lists must be null, which means the previous batch was applied or none was opened;
    	// applyChanges resets them.
    	assert DebugChecks.check(addedEntries==null);
    	assert DebugChecks.check(removedEntries==null);
        addedEntries = new ArrayList();
        removedEntries = new ArrayList();    	
    }
    
    /**
     * beginUpdate must come first, otherwise addedEntries is null and this throws
     * NullPointerException.
     */
    public void addAddition(String pKey, String pValue) {
    	addedEntries.add(new KeyValuePair(pKey, pValue));
    }

    public void addRemoval(String pKey, String pValue) {
    	removedEntries.add(new KeyValuePair(pKey, pValue));
    }

    
    public void applyChanges() {
    	// names holds each distinct key once, addition keys first and then unseen removal keys.
    	// Additions (a,1),(b,2) with removals (a,3),(c,4) give [a,b,c].
    	List names = new ArrayList();
    	for (Iterator iter = addedEntries.iterator(); iter.hasNext();) {
    		String key = ((KeyValuePair) iter.next()).getKey();
    		if (!names.contains(key)) {
    			names.add(key);
    		}
		}
    	for (Iterator iter = removedEntries.iterator(); iter.hasNext();) {
    		String key = ((KeyValuePair) iter.next()).getKey();
    		if (!names.contains(key)) {
    			names.add(key);
    		}
		}
    	
    	// i advances only when an item is kept, because removing item i shifts the next one into
    	// slot i. An empty batch leaves names empty, so every item is removed.
    	for (int i=0; i < getItemCount();) {
    		SortedPortList port = getItem(i);
    		if (!names.contains(port.getName())) {
    			removeItem(port, i, true);
    		} else {
    			i+=1;
    		}
    	}
    	
    	for (Iterator iter = names.iterator(); iter.hasNext();) {
			String key = (String) iter.next();
			// Items are matched by name, and a key with no item gets a new one through addItem.
			SortedPortList port = findItem(key);
			if (port==null) {
				port = SortedPortList.create(key);
				addItem(port);
			}
			assert DebugChecks.check(port!=null);
			// Inputs are the values added under the key and outputs the values removed; in the
			// example above, key a gets inputs {1} and outputs {3}.
			port.syncInputs(collectValues(key, addedEntries));
			port.syncOutputs(collectValues(key, removedEntries));
		}
    	
    	// Nulling both lists ends the batch so the next beginUpdate passes its checks.
    	addedEntries = null;
    	removedEntries = null;
    }
    
    /**
     * The HashSet collapses duplicates: entries (a,x),(a,x),(b,y) give {x} for key a, and a key
     * with no entries gives an empty set.
     */
    private static Set collectValues(String pKey, List pEntries) {
        Set values = new HashSet();
    	for (Iterator iter = pEntries.iterator(); iter.hasNext();) {
    		KeyValuePair entry = (KeyValuePair) iter.next();
    		if (entry.getKey().equals(pKey)) {
    			values.add(entry.getValue());
    		}
		}
        return values;
    }
    
    
    public SortedPortList findItem(String pKey) {
    	// A linear scan that returns the first item whose name equals pKey, or null if none does.
    	for (Iterator iter = getItems().iterator(); iter.hasNext();) {
            SortedPortList item = (SortedPortList) iter.next();
            if (item.getName().equals(pKey)) {
                return item;
            }
        }
    	return null;
    }

    /**************************************************************************************************
             INSTANCE DATA
    **************************************************************************************************/

    private static final Comparator ORDER = new NameComparator();
    private List addedEntries;
    private List removedEntries;
    TimerTask refreshTask;
}
