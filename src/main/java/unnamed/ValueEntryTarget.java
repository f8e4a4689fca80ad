package unnamed;

import com.drarovan.base.geom.DoubleDimension;
import com.drarovan.base.geom.LongRectangle;

/**
 * What a value entry popup edits: the control, its value as text and where the text goes, and
 * how the popup is sized and placed.
 */
public interface ValueEntryTarget {

    void setValueText(String text);

    ViewComponent getControl();

    String getValueText();

    DoubleDimension getDisplayRect();

    DisplayFormat getFormat();

    LongRectangle getLayoutBounds();
}
