package unnamed;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.MemberToken;

/**
 * Selects one member, given by its descriptor, of the nodes of the type that declares it.
 */
public class MemberSelector {

    private final MemberDefinition member;

    public MemberSelector(final MemberDefinition member) {
        this.member = member;
    }

    public ContextSource getDeclaringClass() {
        return member.getOwner();
    }

    public int getId() {
        return member.getId();
    }

    public String getName() {
        return member.getName();
    }

    public MemberToken getMember(final CoreNode node) {
        return node.getMemberById(member.getId());
    }
}
