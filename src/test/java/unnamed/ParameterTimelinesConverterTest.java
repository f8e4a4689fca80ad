/*
 * Tests the upgrade step that names parameter timelines in a stored document. document(count)
 * builds a tree from song to content to a note content timeline, whose parameter_timelines list
 * holds count parameter timeline objects. timelinesOf digs that list back out. With four
 * timelines, the converted copy's timelines each gain a first property keyed 1407, named pitch,
 * volume, pan and timbre in list order, and the source tree is left as it was. With three
 * timelines the conversion throws, naming the list and both counts.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.base.serial.ClassKey;
import com.drarovan.base.serial.PropertyKey;
import com.drarovan.base.serial.file.IncorrectElementCountInToManyRelationshipException;
import com.drarovan.base.serial.file.ObjectUpgrader.ObjectElement;
import com.drarovan.base.serial.file.ObjectUpgrader.PropertyElement;

class ParameterTimelinesConverterTest {

    /**
     * Key of the to-many list; its name is the one quoted in the expected error message.
     */
    private static final PropertyKey TIMELINES = new PropertyKey("parameter_timelines", 54);

    /**
     * A stored document root holding a note content timeline with count parameter timelines.
     */
    private static ObjectElement document(final int count) {
        final List timelines = new ArrayList();
        for (int i = 0; i < count; i++) {
            timelines.add(new ObjectElement(new ClassKey(42, "float_core.parameter_timeline")));
        }
        final ObjectElement noteTimeline = new ObjectElement(new ClassKey(41, "float_core.note_content_timeline"));
        // The list itself is the property's value, which is why timelinesOf can cast the value
        // straight back to List.
        noteTimeline.addProperty(new PropertyElement(TIMELINES, timelines));
        final ObjectElement root = new ObjectElement(new ClassKey(7, "float_core.song"));
        root.addProperty(new PropertyElement(new PropertyKey("content", 8), noteTimeline));
        return root;
    }

    private static List timelinesOf(final ObjectElement root) {
        // Relies on content being the root's first property and parameter_timelines the note
        // timeline's first; if an upgrade put another property ahead of either, these casts would
        // fail.
        final ObjectElement noteTimeline = (ObjectElement) ((PropertyElement) root.getProperties().get(0)).getValue();
        return (List) ((PropertyElement) noteTimeline.getProperties().get(0)).getValue();
    }

    @Test
    void namesTheFourTimelinesOfANoteContentTimelineBelowTheRoot() throws Exception {
        final ObjectElement old = document(4);
        // Taken before apply so the last assertion can inspect the source objects after the
        // conversion.
        final List oldTimelines = timelinesOf(old);
        final ObjectElement upgraded = new ParameterTimelinesConverter().apply(old);

        final List names = new ArrayList();
        for (final Object timeline : timelinesOf(upgraded)) {
            // Each converted timeline is expected to carry its name as property 0.
            final PropertyElement name = (PropertyElement) ((ObjectElement) timeline).getProperties().get(0);
            assertEquals(1407, name.getKey().getId());
            names.add(name.getValue());
        }
        assertEquals(List.of("pitch", "volume", "pan", "timbre"), names);
        // The converter names the timelines of a copy; those of the stored source stay unnamed.
        assertEquals(0, ((ObjectElement) oldTimelines.get(0)).getProperties().size());
    }

    @Test
    void anotherCountOfTimelinesFails() {
        // Three timelines are rejected whole rather than partly named; the message reads "List
        // '<name>' holds <found> objects where <expected> were expected".
        final IncorrectElementCountInToManyRelationshipException e = assertThrows(IncorrectElementCountInToManyRelationshipException.class,
            () -> new ParameterTimelinesConverter().apply(document(3)));
        assertEquals("List 'parameter_timelines' holds 3 objects where 4 were expected", e.getMessage());
    }
}
