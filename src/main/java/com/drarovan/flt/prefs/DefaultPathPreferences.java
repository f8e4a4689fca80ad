/*
 * Supplies default path preferences. create() builds an instance, runs onInit, sets label to the
 * user's home directory and then calls update, asserting that the resulting status is OK. The five
 * flag setters are overridden so that at least one of visible, looping, reverse, dithered and
 * smoothed stays set.
 */
package com.drarovan.flt.prefs;

import unnamed.PathProvider;
import unnamed.StatusCheck;

public class DefaultPathPreferences extends DefaultPathPreferencesBase implements PathProvider {
    public static DefaultPathPreferences create() {
        DefaultPathPreferences prefs = new DefaultPathPreferences();
        // initHomePath runs before update, so update sees the home path already in label.
        prefs.initHomePath();
        prefs.update();

        assert StatusCheck.isOk(prefs.getStatus());
        return prefs;
    }

    protected DefaultPathPreferences() {
    }

    protected final void initHomePath() {
        onInit();
        this.label = System.getProperty("user.home");
    }

    // Each setter refuses to clear its flag when no other flag is set.
    @Override
    public void setVisible(final boolean state) {
        // For example, with only visible true, setVisible(false) returns without change, while
        // setVisible(false) with looping also true clears it.
        if (!state && !looping && !reverse && !dithered && !smoothed) {
            return;
        }
        super.setVisible(state);
    }

    @Override
    public void setLooping(final boolean state) {
        if (!state && !visible && !reverse && !dithered && !smoothed) {
            return;
        }
        super.setLooping(state);
    }

    @Override
    public void setReverse(final boolean state) {
        if (!state && !looping && !visible && !dithered && !smoothed) {
            return;
        }
        super.setReverse(state);
    }

    @Override
    public void setDithered(final boolean state) {
        if (!state && !looping && !reverse && !visible && !smoothed) {
            return;
        }
        super.setDithered(state);
    }

    @Override
    public void setSmoothed(final boolean state) {
        if (!state && !looping && !reverse && !visible && !dithered) {
            return;
        }
        super.setSmoothed(state);
    }
}
