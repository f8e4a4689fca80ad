package unnamed;

/** Temporary until the core framework lands. */
public abstract class MemberSelector {
    public abstract Decl getDeclaringClass();
    public abstract com.drarovan.ramona.core.MemberToken getMember(com.drarovan.ramona.core.CoreNode n);
    public abstract int getId();
    public abstract String getName();
    public interface Decl { NodeType getType(); }
}
