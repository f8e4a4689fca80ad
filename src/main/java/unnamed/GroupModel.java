package unnamed;

import com.drarovan.flt.prefs.PrefsAdapter;

/**
 * A group of preference elements and the adapter it is part of.
 */
public interface GroupModel {

    PrefsAdapter getRootAdapter();

    PrefsAdapter getAdapter();
}
