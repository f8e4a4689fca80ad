package com.drarovan.flt.widget.core.timeline;

import unnamed.DoubleValue;
import unnamed.ObjectValue;
import unnamed.Panel;
import unnamed.RootPanel;
import unnamed.SizeConstraint;
import unnamed.Widget;

/**
 * A dialog that edits values: an amount (a factor), whether it applies to each item, and a mode;
 * its fields follow the values its content edits. It is built in steps: initDialog, its content,
 * then completeInit. A button press closes it.
 */
public class ValueDialog extends Panel {

    protected double amount = 1.0;

    protected boolean scaleEach;

    protected int mode;

    private final DoubleValue amountValue = new DoubleValue(1.0);

    private final ObjectValue scaleEachValue = new ObjectValue(Boolean.FALSE);

    private boolean modal;

    private boolean closeOnEscape;

    private SizeConstraint widthConstraint;

    private boolean complete;

    protected ValueDialog() {
    }

    protected void initDialog() {
        initialize();
        amountValue.addListener(changed -> amount = amountValue.getDouble());
        scaleEachValue.addListener(changed -> scaleEach = scaleEachValue.getBoolValue());
    }

    /**
     * Prepares the layout of the content.
     */
    protected void setupLayout() {
        prepareContent();
    }

    protected void completeInit() {
        finishInitialization();
        complete = true;
    }

    /**
     * Whether the dialog was built through all its steps.
     */
    public boolean getInitState() {
        return complete && isInitialized();
    }

    public void setModal(final boolean value) {
        modal = value;
    }

    public boolean isModal() {
        return modal;
    }

    public void setCloseOnEscape(final boolean value) {
        closeOnEscape = value;
    }

    public void setWidthConstraint(final SizeConstraint constraint) {
        widthConstraint = constraint;
    }

    @Override
    public long getPreferredWidth() {
        final long width = super.getPreferredWidth();
        return widthConstraint == null ? width
            : Math.max(widthConstraint.getMinimum(), Math.min(widthConstraint.getMaximum(), Math.max(width, widthConstraint.getPreferred())));
    }

    public ObjectValue getAmountValue() {
        return amountValue;
    }

    public ObjectValue getScaleEachValue() {
        return scaleEachValue;
    }

    public void setAmount(final double value) {
        amountValue.setValue(value);
        amount = value;
    }

    public void setScaleEach(final boolean value) {
        scaleEachValue.setValue(value);
        scaleEach = value;
    }

    public void setMode(final int value) {
        mode = value;
    }

    /**
     * Shows the dialog in a window over the owner's, with the buttons OK and Cancel (DialogButton's
     * order), which press onButtonPressed.
     */
    public void show(final Widget owner) {
        RootPanel.showOver(owner, getTitle(), this, new String[] { "OK", "Cancel" }, this::onButtonPressed);
    }

    /**
     * A button was pressed: the dialog closes.
     */
    public void onButtonPressed(final int buttonIndex) {
        setVisible(false);
    }
}
