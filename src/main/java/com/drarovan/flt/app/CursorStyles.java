package com.drarovan.flt.app;

import java.awt.EventQueue;
import java.util.Timer;
import java.util.TimerTask;

import com.drarovan.windowing_system.Cursor;

/**
 * The application's shared services: the pointer cursors of the editors, and the scheduler that
 * runs work later. The user interface runs on the AWT event dispatch thread: post and runAfter
 * run their work there; schedule runs a timer task on the scheduler's own timer thread, where it
 * can be cancelled.
 */
public final class CursorStyles {

    public static final Cursor INSERT = new Cursor("insert", java.awt.Cursor.CROSSHAIR_CURSOR);

    public static final Cursor SPLIT_DRAG = new Cursor("split", java.awt.Cursor.CROSSHAIR_CURSOR);

    public static final Cursor EVENT_START = new Cursor("event-start", java.awt.Cursor.W_RESIZE_CURSOR);

    public static final Cursor EVENT_END = new Cursor("event-end", java.awt.Cursor.E_RESIZE_CURSOR);

    public static final Cursor CURVE_DRAG = new Cursor("curve", java.awt.Cursor.N_RESIZE_CURSOR);

    public static final Cursor CURVATURE = new Cursor("curvature", java.awt.Cursor.N_RESIZE_CURSOR);

    public static final Cursor EXPRESSION_SPREAD = new Cursor("spread", java.awt.Cursor.N_RESIZE_CURSOR);

    public static final Cursor PENCIL = new Cursor("pencil", java.awt.Cursor.CROSSHAIR_CURSOR);

    public static final Cursor PENCIL_LINE = new Cursor("pencil-line", java.awt.Cursor.CROSSHAIR_CURSOR);

    public static final Cursor QUANTIZED_DRAG = new Cursor("quantized", java.awt.Cursor.HAND_CURSOR);

    public static final Cursor TIME_SIGNATURE_DRAG = new Cursor("time-signature", java.awt.Cursor.E_RESIZE_CURSOR);

    private static final CursorStyles INSTANCE = new CursorStyles();

    private final Timer timer = new Timer("scheduler", true);

    private CursorStyles() {
    }

    public static CursorStyles getInstance() {
        return INSTANCE;
    }

    public static CursorStyles getScheduler() {
        return INSTANCE;
    }

    /**
     * Whether the current thread is the user interface's.
     */
    public boolean isEventDispatchThread() {
        return EventQueue.isDispatchThread();
    }

    /**
     * Runs the work on the user interface thread after what is queued there.
     */
    public void post(final Runnable work) {
        EventQueue.invokeLater(work);
    }

    /**
     * Runs the work on the user interface thread after the delay in milliseconds.
     */
    public void runAfter(final Runnable work, final long delay) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventQueue.invokeLater(work);
            }
        }, delay);
    }

    /**
     * Runs the task once after the delay in milliseconds; cancel it to stop it.
     */
    public TimerTask schedule(final TimerTask task, final long delay) {
        timer.schedule(task, delay);
        return task;
    }

    /**
     * Runs the task after the delay and then every period, in milliseconds, until it is cancelled.
     */
    public TimerTask schedule(final TimerTask task, final long delay, final long period) {
        timer.schedule(task, delay, period);
        return task;
    }

    // ---- the audio engine's settings ----

    private final AudioEngineSettings audioSettings = new AudioEngineSettings();

    public AudioEngineSettings getAudioSettings() {
        return audioSettings;
    }

    // ---- the session and the workspace the preferences reach ----

    private final unnamed.Workspace workspace = new unnamed.Workspace();

    private unnamed.SessionContext session;

    /**
     * The running session of the audio engine, or null while there is none.
     */
    public unnamed.SessionContext getSession() {
        return session;
    }

    public void setSession(final unnamed.SessionContext session) {
        this.session = session;
    }

    /**
     * The workspace, where messages to the user are shown.
     */
    public unnamed.Workspace getWorkspace() {
        return workspace;
    }

    // ---- the pitch mappers of the piano rolls ----

    private final unnamed.PitchMapper pitchMapper = new unnamed.PitchMapper(0.0);

    /**
     * The mapping of the piano rolls' pitch axis values to pitches, and the one their scale
     * highlight is drawn with.
     */
    public unnamed.PitchMapper getPitchMapper() {
        return pitchMapper;
    }

    public unnamed.PitchMapper getDisplayMapper() {
        return pitchMapper;
    }

    // ---- the installed packages ----

    private final com.drarovan.flt.packaging.manager.PackageManager packageManager = new com.drarovan.flt.packaging.manager.PackageManager(
            new unnamed.VirtualFile(System.getProperty("user.home") + "/.float/packages"));

    /**
     * The packages installed in the user's folder, whose files settings may name by id.
     */
    public com.drarovan.flt.packaging.manager.PackageManager getPackageManager() {
        return packageManager;
    }

    // ---- the user's settings and the modifier tables ----

    private final unnamed.DisplayOptions displayOptions = new unnamed.DisplayOptions();

    private final unnamed.ModifierTable activeModifiers = new unnamed.ModifierTable();

    private final unnamed.ModifierTable defaultModifiers = new unnamed.ModifierTable();

    /**
     * The user's settings; see getDisplayOptions.
     */
    public CursorStyles getSettings() {
        return this;
    }

    /**
     * How values are shown.
     */
    public unnamed.DisplayOptions getDisplayOptions() {
        return displayOptions;
    }

    /**
     * The modifiers in use, looked up before the defaults.
     */
    public unnamed.ModifierTable getActiveModifiers() {
        return activeModifiers;
    }

    public unnamed.ModifierTable getDefaultModifiers() {
        return defaultModifiers;
    }
}
