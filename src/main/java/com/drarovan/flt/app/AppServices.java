package com.drarovan.flt.app;

/**
 * The application's services as the written state of a port reaches them: the keys a port
 * reference is written under.
 */
public final class AppServices {

    private static final AppServices INSTANCE = new AppServices();

    private AppServices() {
    }

    public static AppServices instance() {
        return INSTANCE;
    }

    /**
     * The key of a written port's name.
     */
    public String primaryKey() {
        return "name";
    }

    /**
     * The key of a written port's index.
     */
    public String secondaryKey() {
        return "index";
    }
}
