package unnamed;

/**
 * A selection whose value property holds the list of the selected objects.
 */
public class ListSelection {

    private final ValueProperty valueProperty = new ValueProperty();

    public ValueProperty getValueProperty() {
        return valueProperty;
    }
}
