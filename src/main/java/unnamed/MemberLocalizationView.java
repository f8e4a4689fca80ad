package unnamed;

/**
 * The texts of a member: "<Class>.<member>.<field>" from the strings of the declaring class's
 * module, or else of the nearest parent class that has the member and the key.
 */
class MemberLocalizationView extends AbstractPathWalker {

    private final MemberDefinition member;

    MemberLocalizationView(final MemberDefinition member, final LocalizationKeyValidator owner) {
        super(owner);
        this.member = member;
    }

    @Override
    public String getString(final LocalizationField field) {
        final StringBuilder key = new StringBuilder();
        final String[] found = new String[1];
        walkMembers(member.getOwner(), member, key, ClassLocalizationView.finder(key, field, found));
        return found[0];
    }
}
