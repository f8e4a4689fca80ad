package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A text that labels follow: each label made for it (Label.createFor) shows the text it is set
 * to.
 */
public class TextSource {

    private final List labels = new ArrayList();

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(final String newText) {
        text = newText;
        for (final Object label : labels) {
            ((Label) label).setText(newText);
        }
    }

    void follow(final Label label) {
        labels.add(label);
        label.setText(text);
    }
}
