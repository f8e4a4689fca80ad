/*
 * Tests a note-settings device through a minimal concrete subclass. The subclass supplies fresh
 * children, the shared parameter id table and empty handlers. The tests check that clip mode
 * changes notify listeners and record a single step when repeated, and that undo restores both a
 * value and a replaced child together with the child's owner. They also check that each value ref
 * carries its own property descriptor.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.CoreNode;

class NoteSettingsTest {

    /**
     * A note-settings device as a program's device makes it: its keys and its children.
     */
    static final class NoteSettings extends AbstractNoteSettings {

        NoteSettings() {
            // Called at the end of the constructor; the tests read the target right after
            // construction.
            completeInitialization();
        }

        @Override
        public ParameterIds getContext() {
            // Every descriptor checked in the last test comes from this single shared id table.
            return ParameterIds.INSTANCE;
        }

        @Override
        protected NoteTarget createTarget() {
            return new NoteTarget();
        }

        @Override
        protected SourceSlot createPrimaryInput() {
            return new SourceSlot();
        }

        @Override
        protected SourceSlot createSecondaryInput() {
            return new SourceSlot();
        }

        @Override
        protected NoteInput createNoteInput() {
            return new NoteInput();
        }

        @Override
        protected ControllerMapping createController() {
            return new ControllerMapping();
        }

        @Override
        public ChannelInfo getChannel() {
            return null;
        }

        @Override
        protected void handleList(final List value) {
        }

        @Override
        protected void handleNote(final double start, final double duration, final CoreNode track, final int pitch, final int velocity) {
        }

        @Override
        public ControllerMapping createKeyMapping(final KeyMode mode) {
            return new ControllerMapping();
        }

        @Override
        protected void onRefresh() {
        }
    }

    @Test
    void modeChangesAreToldAndRecordedOnce() {
        final NoteSettings settings = new NoteSettings();
        final List calls = new ArrayList();
        settings.addClipModeListener((ref, newValue, oldValue) -> calls.add(List.of(newValue, oldValue)));
        // Recording collects the changes made until endRecording, which returns them.
        CoreNode.beginRecording();
        settings.setClipMode(LaunchMode.NOTE_CHANNEL);
        // Setting the same mode a second time is expected to change nothing, leaving one recorded
        // change and one listener call.
        settings.setClipMode(LaunchMode.NOTE_CHANNEL);
        assertEquals(1, CoreNode.endRecording().size());
        // Listeners receive the new value, then the old one, and the mode before the change is
        // CLIP.
        assertEquals(List.of(List.of(LaunchMode.NOTE_CHANNEL, LaunchMode.CLIP)), calls);
        // The target made by createTarget is owned by the settings object.
        assertSame(settings, settings.getTarget().getOwner());
    }

    @Test
    void undoPutsBackTheValuesBeforeTheStep() {
        final NoteSettings settings = new NoteSettings();
        final NoteTarget target = settings.getTarget();
        final EditSession session = EditSession.newDocument();
        // Both changes run as one undoable step named edit.
        session.runUndoable("edit", () -> {
            settings.setMaxVelocity(90);
            settings.setTarget(new NoteTarget());
        });
        session.undo();
        // 130 is the max velocity from before the step, so undo reverted the change to 90.
        assertEquals(130, settings.getMaxVelocity());
        assertSame(target, settings.getTarget());
        // The original target gets back both its place and its owner.
        assertSame(settings, target.getOwner());
    }

    @Test
    void eachRefNamesItsOwnProperty() {
        final NoteSettings settings = new NoteSettings();
        final ParameterIds ids = ParameterIds.INSTANCE;
        // Position by position, each ref's descriptor must equal the one the id table gives for
        // that property.
        assertEquals(List.of(ids.soloedParam(), ids.mutedParam(), ids.invertedParam(), ids.audibleParam(), ids.rangeParam(),
                ids.velocityScaleParam(), ids.trackTypeParam(), ids.indexParam()),
            List.of(settings.getSoloedRef().getDescriptor(), settings.getMutedValueRef().getDescriptor(),
                settings.getInvertedRef().getDescriptor(), settings.getAudibleValueRef().getDescriptor(),
                settings.getRangeRef().getDescriptor(), settings.getVelocityScaleValueRef().getDescriptor(),
                settings.getTrackTypeRef().getDescriptor(), settings.getIndexValueRef().getDescriptor()));
    }
}
