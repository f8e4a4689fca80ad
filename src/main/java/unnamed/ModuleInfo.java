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
}
