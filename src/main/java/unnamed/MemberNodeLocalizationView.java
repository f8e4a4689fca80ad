package unnamed;

import java.util.function.Consumer;

import com.drarovan.ramona.core.MemberNode;

/**
 * The texts of a member of a node: those of the member in the node's class.
 */
class MemberNodeLocalizationView extends ClassLocalizationView {

    private final MemberNode memberNode;

    MemberNodeLocalizationView(final MemberNode memberNode, final LocalizationKeyValidator owner) {
        super(memberNode.getOwner().getClassDefinition(), owner);
        this.memberNode = memberNode;
    }

    @Override
    protected void walk(final StringBuilder key, final Consumer consumer) {
        walkParents(memberNode, key, consumer);
    }
}
