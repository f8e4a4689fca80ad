package unnamed;

import com.drarovan.ramona.core.MemberNode;

/**
 * The texts of a member of a node: those of the member in the node's class.
 */
class MemberNodeLocalizationView extends AbstractPathWalker {

    private final MemberNode memberNode;

    MemberNodeLocalizationView(final MemberNode memberNode, final LocalizationKeyValidator owner) {
        super(owner);
        this.memberNode = memberNode;
    }

    @Override
    public String getString(final LocalizationField field) {
        final StringBuilder key = new StringBuilder();
        final String[] found = new String[1];
        walkParents(memberNode, key, ClassLocalizationView.finder(key, field, found));
        return found[0];
    }
}
