package unnamed;

/**
 * Names a module and gives its checker.
 */
public class ModuleInfo {

    private final AssertionChecker checker;

    public ModuleInfo(final String name) {
        checker = new AssertionChecker(name);
    }

    public AssertionChecker getChecker() {
        return checker;
    }

    /**
     * A module info whose checker is the one given (the checker under another name).
     */
    protected ModuleInfo(final AssertionChecker checker) {
        this.checker = checker;
    }
}
