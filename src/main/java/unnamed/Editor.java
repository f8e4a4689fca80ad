package unnamed;

/**
 * A widget that edits a parameter; lookup gives the parameter.
 */
public class Editor extends Widget {

    private final ParameterRef parameter;

    public Editor(final ParameterRef parameter) {
        this.parameter = parameter;
    }

    public ParameterRef lookup() {
        return parameter;
    }
}
