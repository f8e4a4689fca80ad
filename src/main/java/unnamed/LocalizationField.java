package unnamed;

/**
 * The texts an element may have: its name and its description ("desc").
 */
public enum LocalizationField {
    NAME,
    DESC;

    public String getName() {
        return name().toLowerCase();
    }

    /**
     * The field with the name, or null.
     */
    public static LocalizationField forName(final String name) {
        for (final LocalizationField field : values()) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }
}
