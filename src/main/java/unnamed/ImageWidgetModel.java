package unnamed;

/**
 * The model of a widget that shows an image: whether the image fills it completely, else where it
 * is placed (horizontal and vertical alignment, 0 left or top to 1 right or bottom), and whether the
 * widget owns the image. ImageWidgetType reads and writes its properties by id.
 *
 * Each property has a field, a getter, a setter (which limits the value to the property's range),
 * a State setter (which stores the value and, when it changed, repaints and tells the property's
 * listeners), a Value method that adds a listener and a bind method that removes one. The listeners
 * of a property are told (this widget and the property's id, new value, old value).
 */
public class ImageWidgetModel extends Widget {

    boolean flag7601;

    boolean flag7602;

    boolean shouldFillCompletely;

    boolean ownsImage;

    float horizAlignment = 0.5f;

    float vertAlignment = 0.5f;

    protected ImageWidgetModel() {
    }

    public static ImageWidgetModel create() {
        return new ImageWidgetModel();
    }

    @Override
    public ContextRef getContextRef() {
        return ImageWidgetType.INSTANCE;
    }

    private void changed(final int propertyId, final Object newValue, final Object oldValue) {
        repaint();
        fireValueChanged(Integer.valueOf(propertyId), newValue, oldValue);
    }

    // ---- 7600: visible ----

    @Override
    public void setVisible(final boolean value) {
        setVisibleState(value);
    }

    public void setVisibleState(final boolean value) {
        if (value != visible) {
            super.setVisible(value);
            changed(7600, value, !value);
        }
    }

    public void setVisibleValue(final ValueListener2 listener) {
        addValueListener(Integer.valueOf(7600), listener);
    }

    public void bindVisible(final ValueListener2 listener) {
        removeValueListener(Integer.valueOf(7600), listener);
    }

    // ---- 7601 and 7602: base widget flags ----

    public boolean isFlag7601() {
        return flag7601;
    }

    public void setFlag7601(final boolean value) {
        setFlag7601State(value);
    }

    public void setFlag7601State(final boolean value) {
        if (value != flag7601) {
            flag7601 = value;
            changed(7601, value, !value);
        }
    }

    public void setFlag7601Value(final ValueListener2 listener) {
        addValueListener(Integer.valueOf(7601), listener);
    }

    public void bindFlag7601(final ValueListener2 listener) {
        removeValueListener(Integer.valueOf(7601), listener);
    }

    public boolean isFlag7602() {
        return flag7602;
    }

    public void setFlag7602(final boolean value) {
        setFlag7602State(value);
    }

    public void setFlag7602State(final boolean value) {
        if (value != flag7602) {
            flag7602 = value;
            changed(7602, value, !value);
        }
    }

    public void setFlag7602Value(final ValueListener2 listener) {
        addValueListener(Integer.valueOf(7602), listener);
    }

    public void bindFlag7602(final ValueListener2 listener) {
        removeValueListener(Integer.valueOf(7602), listener);
    }

    // ---- 7625: should_fill_completely_with_image ----

    public boolean isFillCompletely() {
        return shouldFillCompletely;
    }

    public void setFillCompletely(final boolean value) {
        setFillCompletelyState(value);
    }

    public void setFillCompletelyState(final boolean value) {
        if (value != shouldFillCompletely) {
            shouldFillCompletely = value;
            changed(7625, value, !value);
        }
    }

    public void setFillCompletelyValue(final ValueListener2 listener) {
        addValueListener(Integer.valueOf(7625), listener);
    }

    public void bindFillCompletely(final ValueListener2 listener) {
        removeValueListener(Integer.valueOf(7625), listener);
    }

    // ---- 7628: owns_image ----

    public boolean ownsImage() {
        return ownsImage;
    }

    public void setOwnsImage(final boolean value) {
        setOwnsImageState(value);
    }

    public void setOwnsImageState(final boolean value) {
        if (value != ownsImage) {
            ownsImage = value;
            changed(7628, value, !value);
        }
    }

    public void setOwnsImageValue(final ValueListener2 listener) {
        addValueListener(Integer.valueOf(7628), listener);
    }

    public void bindOwnsImage(final ValueListener2 listener) {
        removeValueListener(Integer.valueOf(7628), listener);
    }

    // ---- 7626 and 7627: image_horiz_alignment, image_vert_alignment (0 to 1) ----

    public float getHorizAlignment() {
        return horizAlignment;
    }

    public void setHorizAlignment(final float value) {
        setHorizAlignmentState((float) MathUtil.clamp(value, 0.0, 1.0));
    }

    public void setHorizAlignmentState(final float value) {
        final float old = horizAlignment;
        if (value != old) {
            horizAlignment = value;
            changed(7626, value, old);
        }
    }

    public void setHorizAlignmentValue(final ValueListener2 listener) {
        addValueListener(Integer.valueOf(7626), listener);
    }

    public void bindHorizAlignment(final ValueListener2 listener) {
        removeValueListener(Integer.valueOf(7626), listener);
    }

    public float getVertAlignment() {
        return vertAlignment;
    }

    public void setVertAlignment(final float value) {
        setVertAlignmentState((float) MathUtil.clamp(value, 0.0, 1.0));
    }

    public void setVertAlignmentState(final float value) {
        final float old = vertAlignment;
        if (value != old) {
            vertAlignment = value;
            changed(7627, value, old);
        }
    }

    public void setVertAlignmentValue(final ValueListener2 listener) {
        addValueListener(Integer.valueOf(7627), listener);
    }

    public void bindVertAlignment(final ValueListener2 listener) {
        removeValueListener(Integer.valueOf(7627), listener);
    }
}
