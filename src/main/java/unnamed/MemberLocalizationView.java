package unnamed;

import java.util.function.Consumer;

/**
 * The texts of a member: "<Class>.<member>.<field>" from the strings of the declaring class's
 * module, or else of the nearest parent class that has the member and the key.
 */
class MemberLocalizationView extends ClassLocalizationView {

    private final MemberDefinition member;

    MemberLocalizationView(final MemberDefinition member, final LocalizationKeyValidator owner) {
        super(member.getOwner(), owner);
        this.member = member;
    }

    @Override
    protected void walk(final StringBuilder key, final Consumer consumer) {
        walkMembers(member.getOwner(), member, key, consumer);
    }
}
