/*
 * Holds sixteen default values (boolean flags, an int buffer size, a string label and several enum
 * choices), and every one follows the same pattern: a field with its default, a read accessor, a
 * public setter that forwards to a protected apply method, an empty change hook, and add and
 * remove methods for change listeners. Each apply method acts only when the new value differs from
 * the field. It then records the change through recordChange, writes the field, runs the hook and
 * notifies this instance's dispatcher. Dispatchers live in static maps keyed by instance, and
 * dispose clears them. Copying, cloning and context lookups all route through copy and the shared
 * PreferenceParams.INSTANCE.
 */
package com.drarovan.flt.prefs;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.ValueChangeDispatcher;
import unnamed.SettingsHolder;
import unnamed.ValueListener2;

/**
 * Abstract, yet copy casts this to DefaultPathPreferences. Only instances whose runtime class is
 * DefaultPathPreferences or one of its subclasses can be copied; any other subclass fails that
 * cast with ClassCastException.
 */
public abstract class DefaultPathPreferencesBase extends com.drarovan.ramona.core.CoreNode implements SettingsHolder
{
    /**
     * Every default comes from the field initializers further down, which run before this empty
     * body once the superclass constructor returns.
     */
    protected DefaultPathPreferencesBase()
    {
    }

    /**
     * Declared final with an empty body, so no subclass can override it to hook initialization at
     * this point.
     */
    protected final void onInit()
    {

    }

    @Override
    public void dispose()
    {
        // Disposing an already disposed instance fails this assert.
        assert (AssertUtil.check(!isDisposed()));

        // Drop the listener dispatchers registered for this instance
        if (enabledListeners != null)
        {
            enabledListeners.remove(this);
        }

        if (mutedListeners != null)
        {
            mutedListeners.remove(this);
        }

        if (bufferSizeListeners != null)
        {
            bufferSizeListeners.remove(this);
        }

        if (formatListeners != null)
        {
            formatListeners.remove(this);
        }

        if (stereoListeners != null)
        {
            stereoListeners.remove(this);
        }

        if (pinnedListeners != null)
        {
            pinnedListeners.remove(this);
        }

        if (labelListeners != null)
        {
            labelListeners.remove(this);
        }

        if (visibleListeners != null)
        {
            visibleListeners.remove(this);
        }

        if (loopingListeners != null)
        {
            loopingListeners.remove(this);
        }

        if (reverseListeners != null)
        {
            reverseListeners.remove(this);
        }

        if (ditheredListeners != null)
        {
            ditheredListeners.remove(this);
        }

        if (smoothedListeners != null)
        {
            smoothedListeners.remove(this);
        }

        if (bitDepthListeners != null)
        {
            bitDepthListeners.remove(this);
        }

        if (qualityListeners != null)
        {
            qualityListeners.remove(this);
        }

        if (strengthListeners != null)
        {
            strengthListeners.remove(this);
        }

        if (intensityListeners != null)
        {
            intensityListeners.remove(this);
        }

        // Every listener table is cleared for this instance before the base class disposes it, so
        // the static tables no longer keep this instance reachable.
        super.dispose();
    }

    /**
     * Creates a fresh ObjectCopier on every call and casts its result back to
     * DefaultPathPreferences. copyNode, copyDataObject and clone all return exactly this result,
     * so any change here changes all three.
     */
    public DefaultPathPreferences copy()
    {
        final DefaultPathPreferences source = (DefaultPathPreferences) this;

        final com.drarovan.ramona.core.ObjectCopier sl = new com.drarovan.ramona.core.ObjectCopier();

        return (DefaultPathPreferences) sl.copy(source);
    }

    /**
     * Every instance returns the same PreferenceParams.INSTANCE. The param objects handed to
     * recordChange and to the setting wrappers are therefore shared by all instances, and
     * getContextSource and getContextRef return this same object.
     */
    public PreferenceParams getParams()
    {
        return PreferenceParams.INSTANCE;
    }

    /**
     * Starts true, while most flags here start false; only visible shares the true default. The
     * Setting, get, set, apply, hook, add and remove methods that follow make up the template
     * every later property repeats.
     */
    protected boolean enabled = true;

    /**
     * The table is static, so one map serves every instance. Each entry is keyed by an instance
     * and holds one ValueChangeDispatcher that all of that instance's enabled listeners share. The
     * map stays null until the first add on any instance. An entry keeps its key instance
     * reachable until removeEnabledListener or dispose removes it.
     */
    private static java.util.HashMap enabledListeners;

    /**
     * Builds a new BooleanSetting bound to this instance and the enabled param on each call, so
     * two calls give two distinct wrappers. applyEnabled calls it once for each change it fires,
     * and each such call also runs the access assert again.
     */
    public com.drarovan.ramona.core.BooleanSetting enabledSetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.BooleanSetting(this, getParams().enabledParam());
    }

    public boolean isEnabled()
    {
        assert (AssertUtil.check(canAccess()));
        return enabled;
    }

    /**
     * Only checks access and forwards. All change handling lives in applyEnabled, which subclasses
     * can override because it is protected.
     */
    public void setEnabled(boolean value)
    {
        assert (canAccess());
        applyEnabled(value);
    }

    /**
     * The order of steps matters. recordChange runs while the field still holds the old value,
     * then the field is written, then the hook gets the old value, and listeners come last.
     * Example: enabled is true and setEnabled(false) is called, so recordChange gets false, the
     * field becomes false, onEnabledChanged gets true, and listeners get new false and old true.
     * Calling setEnabled(true) while it is already true records nothing, runs no hook and fires
     * nothing.
     */
    protected void applyEnabled(boolean newValue)
    {
        assert (canAccess());

        if (newValue != enabled)
        {
            // If recordChange or the hook throws, the steps after it are skipped. A hook exception
            // leaves the field written and the change recorded, but listeners are never told.
            recordChange(getParams().enabledParam(), this, newValue);
            boolean oldValue = enabled;
            enabled = newValue;
            onEnabledChanged(oldValue);

            // The table is null until some instance adds an enabled listener, and an instance with
            // no entry has no listeners. Either case skips firing without error.
            if (enabledListeners != null)
            {
                final Object l = enabledListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(enabledSetting(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook that runs after the field already holds the new value and before any listener is
     * notified. The argument is the previous value, so an override sees both old and new without
     * storing anything.
     */
    protected void onEnabledChanged(boolean oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    /**
     * Creates the shared table on first use, then reuses this instance's dispatcher or creates and
     * stores one. Every enabled listener of one instance therefore shares one dispatcher. After
     * the first add, the static table references this instance until its last enabled listener is
     * removed or dispose runs.
     */
    public void addEnabledListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (enabledListeners == null)
        {
            enabledListeners = new java.util.HashMap();
        }

        Object prevListener_ = enabledListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            enabledListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    /**
     * With assertions on, calling this before any instance ever added an enabled listener fails
     * the second assert; with assertions off, the null check turns that call into a no-op. When a
     * removal leaves the dispatcher with no listeners, the entry is dropped so the table no longer
     * references this instance. The table itself stays allocated, even when empty.
     */
    public void removeEnabledListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(enabledListeners != null));

        if (enabledListeners != null)
        {
            Object listener_ = enabledListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts false. Its methods repeat the enabled template with their own table, param and hook.
     */
    protected boolean muted = false;

    /**
     * A table separate from enabledListeners. Listeners added through addMutedListener hear only
     * muted changes, and removing one here never touches the enabled dispatcher of the same
     * instance.
     */
    private static java.util.HashMap mutedListeners;

    public com.drarovan.ramona.core.BooleanSetting mutedSetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.BooleanSetting(this, getParams().mutedParam());
    }

    public boolean isMuted()
    {
        assert (AssertUtil.check(canAccess()));
        return muted;
    }

    public void setMuted(boolean value)
    {
        assert (canAccess());
        applyMuted(value);
    }

    /**
     * A no-op when newValue equals muted. Otherwise: record, write, onMutedChanged with the old
     * value, then fire mutedSetting() with new and old values. Example: muted false and
     * setMuted(true) gives listeners new true and old false.
     */
    protected void applyMuted(boolean newValue)
    {
        assert (canAccess());

        if (newValue != muted)
        {
            recordChange(getParams().mutedParam(), this, newValue);
            boolean oldValue = muted;
            muted = newValue;
            onMutedChanged(oldValue);

            if (mutedListeners != null)
            {
                final Object l = mutedListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(mutedSetting(), newValue, oldValue);
                }
            }
        }
    }

    protected void onMutedChanged(boolean oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    /**
     * Asserts that the listener is not null, the instance is accessible and it is not yet
     * disposed; an add after dispose would put this instance back into the static table. It gets
     * or creates this instance's single muted dispatcher.
     */
    public void addMutedListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (mutedListeners == null)
        {
            mutedListeners = new java.util.HashMap();
        }

        Object prevListener_ = mutedListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            mutedListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    public void removeMutedListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(mutedListeners != null));

        if (mutedListeners != null)
        {
            Object listener_ = mutedListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    mutedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts at 24. This is the only int property here; it uses IntSetting wrappers and compares
     * with !=, so any difference, even by one, counts as a change.
     */
    protected int bufferSize = 24;

    private static java.util.HashMap bufferSizeListeners;

    public com.drarovan.ramona.core.IntSetting bufferSizeSetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.IntSetting(this, getParams().bufferSizeParam());
    }

    public int getBufferSize()
    {
        assert (AssertUtil.check(canAccess()));
        return bufferSize;
    }

    public void setBufferSize(int value)
    {
        assert (canAccess());
        // Bounding by Integer.MIN_VALUE and Integer.MAX_VALUE passes every int through as it is,
        // so any int reaches applyBufferSize. For example, 4096 stays 4096 and -1 stays -1.
        applyBufferSize(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Example: bufferSize is 24 and applyBufferSize(32) is called. recordChange gets 32, the field
     * becomes 32, onBufferSizeChanged gets 24, and listeners get new 32 and old 24. A second
     * applyBufferSize(32) then finds no difference and does nothing.
     */
    protected void applyBufferSize(int newValue)
    {
        // Both range asserts hold for every int argument, so with assertions on only the access
        // assert can fail here.
        assert (AssertUtil.check(newValue >= Integer.MIN_VALUE));
        assert (AssertUtil.check(newValue <= Integer.MAX_VALUE));
        assert (AssertUtil.check(canAccess()));

        if (newValue != bufferSize)
        {
            recordChange(getParams().bufferSizeParam(), this, newValue);
            int oldValue = bufferSize;
            bufferSize = newValue;
            onBufferSizeChanged(oldValue);

            if (bufferSizeListeners != null)
            {
                final Object l = bufferSizeListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(bufferSizeSetting(), newValue, oldValue);
                }
            }
        }
    }

    protected void onBufferSizeChanged(int oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    /**
     * Uses the same get-or-create lookup as the other add methods. The dispatcher is keyed by this
     * instance, so listeners added on a copy go to the copy's own entry, not this one's.
     */
    public void addBufferSizeListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (bufferSizeListeners == null)
        {
            bufferSizeListeners = new java.util.HashMap();
        }

        Object prevListener_ = bufferSizeListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            bufferSizeListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    /**
     * Asserts that the table exists but still guards against null, so with assertions off an early
     * call does nothing. The entry goes away only once its dispatcher reports zero listeners.
     */
    public void removeBufferSizeListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(bufferSizeListeners != null));

        if (bufferSizeListeners != null)
        {
            Object listener_ = bufferSizeListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    bufferSizeListeners.remove(this);
                }
            }
        }
    }

    /**
     * An enum-valued property that starts at ExportSampleRate.CURRENT and is exposed through
     * EnumSetting, as every enum property here is.
     */
    protected ExportSampleRate format = ExportSampleRate.CURRENT;

    private static java.util.HashMap formatListeners;

    public com.drarovan.ramona.core.EnumSetting formatSetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.EnumSetting(this, getParams().formatParam());
    }

    public ExportSampleRate getFormat()
    {
        assert (AssertUtil.check(canAccess()));
        return format;
    }

    /**
     * Forwards to applyFormat unchanged; the null check happens only in applyFormat's assert.
     */
    public void setFormat(ExportSampleRate value)
    {
        assert (canAccess());
        applyFormat(value);
    }

    protected void applyFormat(ExportSampleRate newValue)
    {
        assert (canAccess());

        // With assertions off, a null newValue is not caught here, and the equals call on it
        // throws NullPointerException before anything is recorded or written.
        assert (newValue != null);
        // For enum constants equals is identity, so only a different constant counts as a change,
        // and reapplying the current one fires nothing.
        if (!newValue.equals(format))
        {
            recordChange(getParams().formatParam(), this, newValue);
            ExportSampleRate oldValue = format;
            format = newValue;
            onFormatChanged(oldValue);

            if (formatListeners != null)
            {
                final Object l = formatListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(formatSetting(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook; the field already holds the new ExportSampleRate, and oldValue is never null
     * because applyFormat only accepts non-null values and the default is non-null.
     */
    protected void onFormatChanged(ExportSampleRate oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    public void addFormatListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (formatListeners == null)
        {
            formatListeners = new java.util.HashMap();
        }

        Object prevListener_ = formatListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            formatListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    public void removeFormatListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(formatListeners != null));

        if (formatListeners != null)
        {
            Object listener_ = formatListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    formatListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts false. It follows the boolean template exactly, with its own stereoListeners table
     * and onStereoChanged hook.
     */
    protected boolean stereo = false;

    private static java.util.HashMap stereoListeners;

    public com.drarovan.ramona.core.BooleanSetting stereoSetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.BooleanSetting(this, getParams().stereoParam());
    }

    public boolean isStereo()
    {
        assert (AssertUtil.check(canAccess()));
        return stereo;
    }

    public void setStereo(boolean value)
    {
        assert (canAccess());
        applyStereo(value);
    }

    /**
     * Example: stereo false and setStereo(true) records true, writes true, passes false to
     * onStereoChanged, and fires new true and old false to this instance's stereo dispatcher only.
     */
    protected void applyStereo(boolean newValue)
    {
        assert (canAccess());

        if (newValue != stereo)
        {
            recordChange(getParams().stereoParam(), this, newValue);
            boolean oldValue = stereo;
            stereo = newValue;
            onStereoChanged(oldValue);

            if (stereoListeners != null)
            {
                final Object l = stereoListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(stereoSetting(), newValue, oldValue);
                }
            }
        }
    }

    protected void onStereoChanged(boolean oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    public void addStereoListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (stereoListeners == null)
        {
            stereoListeners = new java.util.HashMap();
        }

        Object prevListener_ = stereoListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            stereoListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    public void removeStereoListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(stereoListeners != null));

        if (stereoListeners != null)
        {
            Object listener_ = stereoListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    stereoListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts false. The pinned value, its table and its hook are independent of every other
     * property, so changing it never notifies listeners of other properties.
     */
    protected boolean pinned = false;

    private static java.util.HashMap pinnedListeners;

    public com.drarovan.ramona.core.BooleanSetting pinnedSetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.BooleanSetting(this, getParams().pinnedParam());
    }

    public boolean isPinned()
    {
        assert (AssertUtil.check(canAccess()));
        return pinned;
    }

    public void setPinned(boolean value)
    {
        assert (canAccess());
        applyPinned(value);
    }

    /**
     * Because the field is already written when listeners run, a listener that calls setPinned
     * with the same new value finds no difference and causes no further event.
     */
    protected void applyPinned(boolean newValue)
    {
        assert (canAccess());

        if (newValue != pinned)
        {
            recordChange(getParams().pinnedParam(), this, newValue);
            boolean oldValue = pinned;
            pinned = newValue;
            onPinnedChanged(oldValue);

            if (pinnedListeners != null)
            {
                final Object l = pinnedListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(pinnedSetting(), newValue, oldValue);
                }
            }
        }
    }

    protected void onPinnedChanged(boolean oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    public void addPinnedListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (pinnedListeners == null)
        {
            pinnedListeners = new java.util.HashMap();
        }

        Object prevListener_ = pinnedListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            pinnedListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    public void removePinnedListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(pinnedListeners != null));

        if (pinnedListeners != null)
        {
            Object listener_ = pinnedListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    pinnedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts as an empty string rather than null, and uses StringSetting wrappers.
     */
    protected String label = "";

    private static java.util.HashMap labelListeners;

    public com.drarovan.ramona.core.StringSetting labelSetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.StringSetting(this, getParams().labelParam());
    }

    public String getLabel()
    {
        assert (AssertUtil.check(canAccess()));
        return label;
    }

    public void setLabel(String value)
    {
        assert (canAccess());
        applyLabel(value);
    }

    /**
     * With assertions off, a null newValue throws NullPointerException at the equals call before
     * any state changes.
     */
    protected void applyLabel(String newValue)
    {
        assert (canAccess());

        assert (newValue != null);
        // Strings compare by content. A different String object with the same characters is not a
        // change, fires nothing and leaves the existing object in the field.
        if (!newValue.equals(label))
        {
            recordChange(getParams().labelParam(), this, newValue);
            String oldValue = label;
            label = newValue;
            onLabelChanged(oldValue);

            if (labelListeners != null)
            {
                final Object l = labelListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(labelSetting(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * The hook receives the previous label text; label already holds the new String when it runs.
     */
    protected void onLabelChanged(String oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    public void addLabelListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (labelListeners == null)
        {
            labelListeners = new java.util.HashMap();
        }

        Object prevListener_ = labelListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            labelListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    public void removeLabelListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(labelListeners != null));

        if (labelListeners != null)
        {
            Object listener_ = labelListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    labelListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts true, like enabled. All other flags here start false.
     */
    protected boolean visible = true;

    private static java.util.HashMap visibleListeners;

    public com.drarovan.ramona.core.BooleanSetting visibleSetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.BooleanSetting(this, getParams().visibleParam());
    }

    public boolean isVisible()
    {
        assert (AssertUtil.check(canAccess()));
        return visible;
    }

    public void setVisible(boolean value)
    {
        assert (canAccess());
        applyVisible(value);
    }

    /**
     * Example: visible true and setVisible(false) gives the hook true and listeners new false and
     * old true. setVisible(true) while it is still true does nothing.
     */
    protected void applyVisible(boolean newValue)
    {
        assert (canAccess());

        if (newValue != visible)
        {
            recordChange(getParams().visibleParam(), this, newValue);
            boolean oldValue = visible;
            visible = newValue;
            onVisibleChanged(oldValue);

            if (visibleListeners != null)
            {
                final Object l = visibleListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(visibleSetting(), newValue, oldValue);
                }
            }
        }
    }

    protected void onVisibleChanged(boolean oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    public void addVisibleListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (visibleListeners == null)
        {
            visibleListeners = new java.util.HashMap();
        }

        Object prevListener_ = visibleListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            visibleListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    public void removeVisibleListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(visibleListeners != null));

        if (visibleListeners != null)
        {
            Object listener_ = visibleListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    visibleListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts false. Its methods follow the boolean template with loopingListeners and
     * onLoopingChanged.
     */
    protected boolean looping = false;

    private static java.util.HashMap loopingListeners;

    public com.drarovan.ramona.core.BooleanSetting loopingSetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.BooleanSetting(this, getParams().loopingParam());
    }

    public boolean isLooping()
    {
        assert (AssertUtil.check(canAccess()));
        return looping;
    }

    public void setLooping(boolean value)
    {
        assert (canAccess());
        applyLooping(value);
    }

    protected void applyLooping(boolean newValue)
    {
        assert (canAccess());

        if (newValue != looping)
        {
            recordChange(getParams().loopingParam(), this, newValue);
            boolean oldValue = looping;
            looping = newValue;
            onLoopingChanged(oldValue);

            if (loopingListeners != null)
            {
                final Object l = loopingListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(loopingSetting(), newValue, oldValue);
                }
            }
        }
    }

    protected void onLoopingChanged(boolean oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    /**
     * The first add of a looping listener on any instance allocates loopingListeners. Later adds
     * on any instance reuse that one map, and adds on the same instance reuse its dispatcher.
     */
    public void addLoopingListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (loopingListeners == null)
        {
            loopingListeners = new java.util.HashMap();
        }

        Object prevListener_ = loopingListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            loopingListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    public void removeLoopingListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(loopingListeners != null));

        if (loopingListeners != null)
        {
            Object listener_ = loopingListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    loopingListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts false, with its own reverseListeners table.
     */
    protected boolean reverse = false;

    private static java.util.HashMap reverseListeners;

    public com.drarovan.ramona.core.BooleanSetting reverseSetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.BooleanSetting(this, getParams().reverseParam());
    }

    public boolean isReverse()
    {
        assert (AssertUtil.check(canAccess()));
        return reverse;
    }

    public void setReverse(boolean value)
    {
        assert (canAccess());
        applyReverse(value);
    }

    /**
     * Example: reverse false and setReverse(true) records true, sets the field, passes false to
     * onReverseChanged, then fires reverseSetting() with new true and old false.
     */
    protected void applyReverse(boolean newValue)
    {
        assert (canAccess());

        if (newValue != reverse)
        {
            recordChange(getParams().reverseParam(), this, newValue);
            boolean oldValue = reverse;
            reverse = newValue;
            onReverseChanged(oldValue);

            if (reverseListeners != null)
            {
                final Object l = reverseListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(reverseSetting(), newValue, oldValue);
                }
            }
        }
    }

    protected void onReverseChanged(boolean oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    public void addReverseListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (reverseListeners == null)
        {
            reverseListeners = new java.util.HashMap();
        }

        Object prevListener_ = reverseListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            reverseListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    public void removeReverseListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(reverseListeners != null));

        if (reverseListeners != null)
        {
            Object listener_ = reverseListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    reverseListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts false. Its change events reach only dispatchers stored in ditheredListeners.
     */
    protected boolean dithered = false;

    private static java.util.HashMap ditheredListeners;

    public com.drarovan.ramona.core.BooleanSetting ditheredSetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.BooleanSetting(this, getParams().ditheredParam());
    }

    public boolean isDithered()
    {
        assert (AssertUtil.check(canAccess()));
        return dithered;
    }

    public void setDithered(boolean value)
    {
        assert (canAccess());
        applyDithered(value);
    }

    protected void applyDithered(boolean newValue)
    {
        assert (canAccess());

        if (newValue != dithered)
        {
            recordChange(getParams().ditheredParam(), this, newValue);
            boolean oldValue = dithered;
            dithered = newValue;
            onDitheredChanged(oldValue);

            if (ditheredListeners != null)
            {
                final Object l = ditheredListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(ditheredSetting(), newValue, oldValue);
                }
            }
        }
    }

    protected void onDitheredChanged(boolean oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    public void addDitheredListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (ditheredListeners == null)
        {
            ditheredListeners = new java.util.HashMap();
        }

        Object prevListener_ = ditheredListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            ditheredListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    /**
     * Removing a listener this instance never registered still goes to the dispatcher if an entry
     * exists. The entry is dropped only if the dispatcher then reports zero listeners.
     */
    public void removeDitheredListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(ditheredListeners != null));

        if (ditheredListeners != null)
        {
            Object listener_ = ditheredListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    ditheredListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts false, with its own smoothedListeners table and onSmoothedChanged hook.
     */
    protected boolean smoothed = false;

    private static java.util.HashMap smoothedListeners;

    public com.drarovan.ramona.core.BooleanSetting smoothedSetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.BooleanSetting(this, getParams().smoothedParam());
    }

    public boolean isSmoothed()
    {
        assert (AssertUtil.check(canAccess()));
        return smoothed;
    }

    public void setSmoothed(boolean value)
    {
        assert (canAccess());
        applySmoothed(value);
    }

    /**
     * The boolean != check means only a real flip between false and true records and fires;
     * repeated calls with the same value are silent.
     */
    protected void applySmoothed(boolean newValue)
    {
        assert (canAccess());

        if (newValue != smoothed)
        {
            recordChange(getParams().smoothedParam(), this, newValue);
            boolean oldValue = smoothed;
            smoothed = newValue;
            onSmoothedChanged(oldValue);

            if (smoothedListeners != null)
            {
                final Object l = smoothedListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(smoothedSetting(), newValue, oldValue);
                }
            }
        }
    }

    protected void onSmoothedChanged(boolean oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    public void addSmoothedListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (smoothedListeners == null)
        {
            smoothedListeners = new java.util.HashMap();
        }

        Object prevListener_ = smoothedListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            smoothedListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    public void removeSmoothedListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(smoothedListeners != null));

        if (smoothedListeners != null)
        {
            Object listener_ = smoothedListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    smoothedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts at BitDepth.BIT16 and uses an EnumSetting wrapper over the bitDepth param.
     */
    protected BitDepth bitDepth = BitDepth.BIT16;

    private static java.util.HashMap bitDepthListeners;

    public com.drarovan.ramona.core.EnumSetting bitDepthSetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.EnumSetting(this, getParams().bitDepthParam());
    }

    public BitDepth getBitDepth()
    {
        assert (AssertUtil.check(canAccess()));
        return bitDepth;
    }

    public void setBitDepth(BitDepth value)
    {
        assert (canAccess());
        applyBitDepth(value);
    }

    /**
     * With assertions off, a null newValue throws NullPointerException at equals. With a different
     * constant, the order is record, write, onBitDepthChanged with the old constant, then
     * listeners.
     */
    protected void applyBitDepth(BitDepth newValue)
    {
        assert (canAccess());

        assert (newValue != null);
        if (!newValue.equals(bitDepth))
        {
            recordChange(getParams().bitDepthParam(), this, newValue);
            BitDepth oldValue = bitDepth;
            bitDepth = newValue;
            onBitDepthChanged(oldValue);

            if (bitDepthListeners != null)
            {
                final Object l = bitDepthListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(bitDepthSetting(), newValue, oldValue);
                }
            }
        }
    }

    protected void onBitDepthChanged(BitDepth oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    public void addBitDepthListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (bitDepthListeners == null)
        {
            bitDepthListeners = new java.util.HashMap();
        }

        Object prevListener_ = bitDepthListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            bitDepthListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    public void removeBitDepthListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(bitDepthListeners != null));

        if (bitDepthListeners != null)
        {
            Object listener_ = bitDepthListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    bitDepthListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts at Mp3Quality.MEDIUM. It is a different enum type from intensity's QualityLevel, so
     * values of the two are not interchangeable.
     */
    protected Mp3Quality quality = Mp3Quality.MEDIUM;

    private static java.util.HashMap qualityListeners;

    public com.drarovan.ramona.core.EnumSetting qualitySetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.EnumSetting(this, getParams().qualityParam());
    }

    public Mp3Quality getQuality()
    {
        assert (AssertUtil.check(canAccess()));
        return quality;
    }

    public void setQuality(Mp3Quality value)
    {
        assert (canAccess());
        applyQuality(value);
    }

    /**
     * Only a different Mp3Quality constant counts as a change. Reapplying MEDIUM while quality is
     * MEDIUM records and fires nothing.
     */
    protected void applyQuality(Mp3Quality newValue)
    {
        assert (canAccess());

        assert (newValue != null);
        if (!newValue.equals(quality))
        {
            recordChange(getParams().qualityParam(), this, newValue);
            Mp3Quality oldValue = quality;
            quality = newValue;
            onQualityChanged(oldValue);

            if (qualityListeners != null)
            {
                final Object l = qualityListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(qualitySetting(), newValue, oldValue);
                }
            }
        }
    }

    protected void onQualityChanged(Mp3Quality oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    public void addQualityListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (qualityListeners == null)
        {
            qualityListeners = new java.util.HashMap();
        }

        Object prevListener_ = qualityListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            qualityListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    public void removeQualityListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(qualityListeners != null));

        if (qualityListeners != null)
        {
            Object listener_ = qualityListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    qualityListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts at Level.MEDIUM and is compared by equals, which for enum constants is identity.
     */
    protected Level strength = Level.MEDIUM;

    private static java.util.HashMap strengthListeners;

    public com.drarovan.ramona.core.EnumSetting strengthSetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.EnumSetting(this, getParams().strengthParam());
    }

    public Level getStrength()
    {
        assert (AssertUtil.check(canAccess()));
        return strength;
    }

    public void setStrength(Level value)
    {
        assert (canAccess());
        applyStrength(value);
    }

    protected void applyStrength(Level newValue)
    {
        assert (canAccess());

        assert (newValue != null);
        if (!newValue.equals(strength))
        {
            recordChange(getParams().strengthParam(), this, newValue);
            Level oldValue = strength;
            strength = newValue;
            onStrengthChanged(oldValue);

            if (strengthListeners != null)
            {
                final Object l = strengthListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(strengthSetting(), newValue, oldValue);
                }
            }
        }
    }

    protected void onStrengthChanged(Level oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    /**
     * Each instance's strength listeners share one dispatcher stored in the static
     * strengthListeners map, which dispose clears for this instance.
     */
    public void addStrengthListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (strengthListeners == null)
        {
            strengthListeners = new java.util.HashMap();
        }

        Object prevListener_ = strengthListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            strengthListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    public void removeStrengthListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(strengthListeners != null));

        if (strengthListeners != null)
        {
            Object listener_ = strengthListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    strengthListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts at QualityLevel.MEDIUM, the last of the sixteen properties that dispose clears tables
     * for.
     */
    protected QualityLevel intensity = QualityLevel.MEDIUM;

    private static java.util.HashMap intensityListeners;

    public com.drarovan.ramona.core.EnumSetting intensitySetting()
    {
        assert (AssertUtil.check(canAccess()));
        return new com.drarovan.ramona.core.EnumSetting(this, getParams().intensityParam());
    }

    public QualityLevel getIntensity()
    {
        assert (AssertUtil.check(canAccess()));
        return intensity;
    }

    public void setIntensity(QualityLevel value)
    {
        assert (canAccess());
        applyIntensity(value);
    }

    /**
     * With assertions off, a null newValue throws NullPointerException at equals. Otherwise the
     * same record, write, hook and fire order applies as for every property here.
     */
    protected void applyIntensity(QualityLevel newValue)
    {
        assert (canAccess());

        assert (newValue != null);
        if (!newValue.equals(intensity))
        {
            recordChange(getParams().intensityParam(), this, newValue);
            QualityLevel oldValue = intensity;
            intensity = newValue;
            onIntensityChanged(oldValue);

            if (intensityListeners != null)
            {
                final Object l = intensityListeners.get(this);
                if (l != null)
                {
                    ((ValueChangeDispatcher) l).fireValueChanged(intensitySetting(), newValue, oldValue);
                }
            }
        }
    }

    protected void onIntensityChanged(QualityLevel oldValue)
    {
        assert (AssertUtil.check(canAccess()));
    }

    public void addIntensityListener(ValueListener2 l)
    {
        assert (AssertUtil.check(l != null));
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(!isDisposed()));

        if (intensityListeners == null)
        {
            intensityListeners = new java.util.HashMap();
        }

        Object prevListener_ = intensityListeners.get(this);
        ValueChangeDispatcher d;
        if (prevListener_ == null)
        {
            d = new ValueChangeDispatcher();
            intensityListeners.put(this, d);
        } else
        {
            d = (ValueChangeDispatcher) prevListener_;
        }

        d.addListener(l);
    }

    /**
     * Clears this instance's intensity entry once its dispatcher is empty, so a fully unsubscribed
     * instance is no longer held by this static table.
     */
    public void removeIntensityListener(ValueListener2 l)
    {
        assert (AssertUtil.check(canAccess()));
        assert (AssertUtil.check(intensityListeners != null));

        if (intensityListeners != null)
        {
            Object listener_ = intensityListeners.get(this);

            if (listener_ != null)
            {
                ValueChangeDispatcher d = (ValueChangeDispatcher) listener_;
                d.removeListener(l);
                if (d.getListenerCount() == 0)
                {
                    intensityListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns exactly what copy() returns, so a node copy is whatever ObjectCopier produces for
     * this instance.
     */
    @Override
    public com.drarovan.ramona.core.CoreNode copyNode()
    {
        return copy();
    }

    /**
     * Returns the same shared params object as getContextRef, so both lookups give one object for
     * every instance.
     */
    @Override
    public ContextSource getContextSource()
    {
        return getParams();
    }

    @Override
    public com.drarovan.ramona.core.CoreDataObject copyDataObject()
    {
        return copy();
    }

    @Override
    public ContextRef getContextRef()
    {
        return getParams();
    }

    /**
     * Goes through copy and ObjectCopier without calling super.clone, and declares no
     * CloneNotSupportedException.
     */
    @Override
    public Object clone()
    {
        return copy();
    }

    /**
     * The values the scale-time dialog was last used with, kept here with the other defaults.
     */
    private final unnamed.ScaleTimeSettings scaleTimeSettings = new unnamed.ScaleTimeSettings();

    /**
     * Returns the field itself, not a copy, so changes one caller makes to it are seen by every
     * later caller on this instance. The field is final, so the object stays the same for this
     * instance's whole life.
     */
    @Override
    public unnamed.ScaleTimeSettings getScaleTimeSettings()
    {
        return scaleTimeSettings;
    }
}
