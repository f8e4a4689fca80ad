package unnamed;

/** Temporary until the core framework lands. */
public abstract class MemberTypePredicate {
    public abstract MemberSelector.Decl getDeclaringClass();
    public abstract com.drarovan.ramona.core.ArrayToken select(com.drarovan.ramona.core.CoreNode n);
    public abstract String getName();
}
