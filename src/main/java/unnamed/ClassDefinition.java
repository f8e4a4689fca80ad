package unnamed;

/**
 * A class of a module's schema as localisation sees it: its name, its module, its members and its
 * parent class. Every type descriptor (ContextSource) is one.
 */
public interface ClassDefinition {

    String getName();

    PluginBase getModule();

    ContextSource getSuperType();

    MemberDefinition findMemberById(int memberId);

    MemberDefinition findMemberByName(String memberName);

    default ClassDefinition getParent() {
        return getSuperType();
    }

    default MemberDefinition findMember(final String memberName) {
        return findMemberByName(memberName);
    }

    /**
     * The class's path from the root class: the names of its ancestors and its own, joined by '/'.
     */
    default String getKey() {
        return getParent() == null ? getName() : getParent().getKey() + "/" + getName();
    }
}
