/*
 * Upgrades note content timeline objects by giving their four parameter timelines a
 * parameter_name. It takes the parameter_timelines children of the target element, requires
 * exactly four of them, and adds the names pitch, volume, pan and timbre in list order. The
 * constructor passes 33 and the two class keys it applies to to ObjectUpgrader.
 */
package unnamed;

import com.drarovan.base.serial.ClassKey;
import com.drarovan.base.serial.PropertyKey;
import com.drarovan.base.serial.file.BadObjectReferenceException;
import com.drarovan.base.serial.file.IncorrectElementCountInToManyRelationshipException;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.ObjectUpgrader;

import java.util.List;

public class ParameterTimelinesConverter extends ObjectUpgrader {
    // Gives each of the four fixed parameter timelines its parameter name.
    @Override
    protected void upgrade(ObjectElement source, ObjectElement target) throws BadObjectReferenceException, IncorrectElementCountInToManyRelationshipException, IncorrectPropertyElementTypeException, MissingPropertyElementException {
        PropertyKey timelinesTag = new PropertyKey("parameter_timelines", 54);
        PropertyKey nameTag = new PropertyKey("parameter_name", 1407);
        // The children are read from the target element, not from the source.
        List timelinesRefs = childrenOf(target, timelinesTag);
        int size = timelinesRefs.size();
        // Any other count throws before anything is added: three children gives an exception with
        // expected 4 and actual 3.
        if (size != 4) {
            throw new IncorrectElementCountInToManyRelationshipException(timelinesTag, 4, size);
        }
        ((ObjectElement) timelinesRefs.get(0)).addProperty(new StringElement(nameTag, "pitch"));
        ((ObjectElement) timelinesRefs.get(1)).addProperty(new StringElement(nameTag, "volume"));
        ((ObjectElement) timelinesRefs.get(2)).addProperty(new StringElement(nameTag, "pan"));
        ((ObjectElement) timelinesRefs.get(3)).addProperty(new StringElement(nameTag, "timbre"));
    }

    public ParameterTimelinesConverter() {
        // Applies to both the note content timeline and the audio note content timeline classes.
        super(33L, new ClassKey[]{new ClassKey(41, "float_core.note_content_timeline"), new ClassKey(159, "float_core.audio_note_content_timeline")});
    }
}
