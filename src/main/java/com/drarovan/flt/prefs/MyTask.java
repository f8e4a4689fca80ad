package com.drarovan.flt.prefs;

import java.util.TimerTask;

import com.drarovan.flt.app.CursorStyles;

import unnamed.MidiDeviceScanner;

/**
 * The refresh a port list schedules: on the user interface thread it lets the list schedule the
 * next refresh and has the MIDI device scanner report the devices and their ports to it.
 */
class MyTask extends TimerTask {

    private final AbstractScriptList list;

    MyTask(final AbstractScriptList list) {
        this.list = list;
    }

    @Override
    public void run() {
        CursorStyles.getInstance().post(() -> {
            list.refreshTask = null;
            MidiDeviceScanner.getInstance().scan(list);
        });
    }
}
