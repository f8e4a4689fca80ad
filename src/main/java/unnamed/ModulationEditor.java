package unnamed;

/**
 * The editor of the modulation (expressions) of notes: the span it shows, from the position (in
 * beats) for the length, and the notes it edits, selected.
 */
public class ModulationEditor {

    private double position;

    private double length;

    private final SelectionModel selection = new SelectionModel();

    public double getPosition() {
        return position;
    }

    public void setPosition(final double value) {
        position = value;
    }

    public double getLength() {
        return length;
    }

    public void setLength(final double value) {
        length = value;
    }

    public SelectionModel getSelection() {
        return selection;
    }
}
