/*
 * Keeps a clock sync preference and pushes its state into the current session's sync controller.
 * The overridden change hooks for the active flag, mode, target, value, offset, pan and enabled
 * each end in refreshTransport. That method does nothing without a session, and otherwise rewrites
 * the whole controller state through applyTransportSettings. A target passed to setTarget is kept
 * only as a name. The name hook looks that name up among the parent host's ports, and the
 * resulting target change triggers the push.
 */
package com.drarovan.flt.prefs;

import unnamed.ClockOutput;
import unnamed.SyncController;
import unnamed.Verify;
import unnamed.SyncTargetConsumer;
import unnamed.SessionContext;
import unnamed.AudioSyncSettings;
import unnamed.SyncTarget;
import com.drarovan.flt.app.CursorStyles;

public class ClockSyncSetting extends AbstractParameter3
    implements SyncTargetConsumer
{
    /**
     * initState runs before finishConstruction, so the first push to the sync controller happens
     * before the object reports itself constructed.
     */
    public static ClockSyncSetting create()
    {
        ClockSyncSetting setting = new ClockSyncSetting();
        setting.initState();
        setting.finishConstruction();
        assert Verify.holds(setting.isConstructed());
        return setting;
    }

    protected ClockSyncSetting()
    {
    }

    protected final void initState()
    {
        init();
        refreshTransport();
    }

    private DeviceHost getHost()
    {
        // Assumes the parent node is a DeviceHost; a parent of any other class makes this cast
        // throw ClassCastException.
        return (DeviceHost) getParentNode();
    }

    @Override
    protected void onActiveChanged(boolean flag)
    {
        super.onActiveChanged(flag);
        refreshTransport();
    }

    @Override
    protected void onModeChanged(SyncMode newMode)
    {
        super.onModeChanged(newMode);
        refreshTransport();
    }

    @Override
    public void setMode(SyncMode newMode)
    {
        super.setMode(newMode);
        // Choosing OFF leaves the active flag as it was; it does not clear it.
        if (newMode != SyncMode.OFF)
        {
            // choosing a sync mode also activates the setting
            applyActive(true);
        }
    }

    @Override
    public void setTarget(SyncTarget newTarget)
    {
        // The same target object means no change. Otherwise only the name is set, and
        // onNameChanged resolves it back to a port, so a null target becomes an empty name.
        if (newTarget == target)
        {
            return;
        }
        setName((newTarget != null) ? newTarget.getName() : "");
    }

    @Override
    protected void onNameChanged(String name)
    {
        super.onNameChanged(name);
        refreshDeviceName();
    }

    public void refreshDeviceName()
    {
        DeviceHost host = getHost();
        assert Verify.holds(host != null);
        // A missing host fails the assertion, but with assertions off the target is cleared
        // instead of throwing.
        if (host != null)
        {
            applyTarget(host.getPorts().findByName(name));
        }
        else
        {
            applyTarget((NamedPort) null);
        }
    }

    @Override
    protected void onTargetChanged(NamedPort port)
    {
        super.onTargetChanged(port);
        refreshTransport();
    }

    public void refreshTransport()
    {
        SessionContext tp = CursorStyles.getInstance().getSession();
        if (tp == null)
        {
            return;
        }
        applyTransportSettings(tp);
    }

    public void applyTransportSettings(SessionContext tp)
    {
        SyncController sc = tp.getEngine().getSyncController();
        ClockOutput so = sc.getClockOutput();
        // Value, pan, audio-sync enabled and offset are written before the active check, so they
        // reach the controller even when sync ends up disabled.
        so.setValue(this.getValue());
        so.setPan(this.getPan());
        AudioSyncSettings audioSettings = sc.getAudioSync();
        audioSettings.setEnabled(isEnabled());
        audioSettings.setOffset(getOffset());

        // An inactive setting disables sync whatever its mode is.
        if (!active)
        {
            sc.disableSync();
            return;
        }

        switch (mode)
        {
            case OFF:
                sc.disableSync();
                break;
            case ABLETON_LINK:
                sc.useAbletonLink();
                break;
            case MIDI_CLOCK_BEAT:
                sc.useMidiClock();

                // The clock output is connected to the target port by its name and port index, or
                // disconnected when no target is set.
                if (target != null)
                {
                    so.connect(target.getName(),
                            target.getPortIndex());
                }
                else
                {
                    so.disconnect();
                }
                break;
            default:
                assert Verify.holds(false);
                sc.disableSync();
                break;
        }
    }

    @Override
    protected void onValueChanged(double d)
    {
        super.onValueChanged(d);
        refreshTransport();
    }

    @Override
    protected void onOffsetChanged(double d)
    {
        super.onOffsetChanged(d);
        refreshTransport();
    }

    @Override
    protected void onPanChanged(double d)
    {
        super.onPanChanged(d);
        refreshTransport();
    }

    @Override
    protected void onEnabledChanged(boolean flag)
    {
        super.onEnabledChanged(flag);
        refreshTransport();
    }
}
