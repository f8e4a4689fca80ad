package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.ArrayToken;
import com.drarovan.ramona.core.CoreNode;

/**
 * Selects the elements of a list member that are nodes of a given type; it is named after that
 * type.
 */
public class MemberTypePredicate {

    private final ObjectListProperty member;

    private final ContextSource type;

    public MemberTypePredicate(final ObjectListProperty member, final ContextSource type) {
        this.member = member;
        this.type = type;
    }

    public ContextSource getDeclaringClass() {
        return member.getOwner();
    }

    public String getName() {
        return type.getName();
    }

    public ArrayToken select(final CoreNode node) {
        final List matches = new ArrayList();
        for (final Object element : (List) member.getValue(node)) {
            if (element instanceof CoreNode && ((CoreNode) element).isInstanceOf(type)) {
                matches.add(element);
            }
        }
        return new ArrayToken(node, member, matches);
    }
}
