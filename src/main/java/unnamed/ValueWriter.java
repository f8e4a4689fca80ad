package unnamed;

import java.util.Collections;

/**
 * Writes values into targets in a session: begin and each update preview the value (see
 * ActiveEdit), commit keeps the last as one undo step, cancel takes it back.
 */
public class ValueWriter {

    private final EditSession session;

    private ActiveEdit edit;

    public ValueWriter(final EditSession session) {
        this.session = session;
    }

    public void begin(final WriteTarget target, final double value) {
        edit = ActiveEdit.start(session, "Write", Collections.singletonList(target), target::setValue);
        edit.update(value);
    }

    public void update(final WriteTarget target, final double value) {
        edit.update(value);
    }

    public void commit(final WriteTarget target) {
        edit.keep();
        edit = null;
    }

    public void cancel(final WriteTarget target) {
        edit.discard();
        edit = null;
    }
}
