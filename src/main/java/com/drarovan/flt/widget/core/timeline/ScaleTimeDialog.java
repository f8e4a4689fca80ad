/*
 * Shows a modal dialog that asks for a time-scale factor and whether each item is scaled in place,
 * then applies it through a TimeScaler. initialize builds a two-row grid and seeds the amount,
 * scale-each and mode values from the stored ScaleTimeSettings. Pressing OK with a factor other
 * than 1.0 runs the scaling and writes the three values back, so the next dialog opens with them.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Alignment;
import unnamed.CheckBox;
import unnamed.Containers;
import unnamed.DialogButton;
import unnamed.DialogButtonListener;
import unnamed.DoubleValue;
import unnamed.FieldStyles;
import unnamed.GridCell;
import unnamed.GridPanel;
import unnamed.Label;
import unnamed.Messages;
import unnamed.NumberField;
import unnamed.ScaleTimeSettings;
import unnamed.Session;
import unnamed.SettingsHolder;
import unnamed.SizeConstraint;
import unnamed.Spacings;
import unnamed.TimeScaler;
import unnamed.ValueFormats;
import unnamed.Widget;
import unnamed.WidgetChecks;

public class ScaleTimeDialog extends ValueDialog
        implements DialogButtonListener {
    /**
     * Construction must go through this factory: initialize has to run before completeInit, and
     * the assertion checks the result only when assertions are enabled.
     */
    public static ScaleTimeDialog create(TimeScaler scaler,
                                         Session session, SettingsHolder settingsHolder) {
        ScaleTimeDialog instance = new ScaleTimeDialog();
        instance.initialize(scaler, session, settingsHolder);
        instance.completeInit();
        assert WidgetChecks.isValid(instance.getInitState());
        return instance;
    }

    protected ScaleTimeDialog() {
    }

    /**
     * The collaborators are stored before the base dialog is set up. The stored preferences are
     * applied last, once the content and its controls exist.
     */
    protected final void initialize(TimeScaler scaler, Session session,
                                    SettingsHolder settingsHolder) {
        this.scaler = scaler;
        this.session = session;
        this.settingsHolder = settingsHolder;
        super.initDialog();
        this.setupLayout();
        this.setContent(this.buildContent());
        this.setModal(true);
        this.setCloseOnEscape(true);
        this.setTitle(Messages.getString("action.scale_time" +
                ".short"));
        this.setWidthConstraint(new SizeConstraint(230L, 250L, 300L));
        ScaleTimeSettings pref = settingsHolder.getScaleTimeSettings();
        this.setAmount(pref.getAmount());
        this.setScaleEach(pref.isScaleEach());
        this.setMode(pref.getMode());
    }

    /**
     * Lays out a two-column grid with right-aligned labels in column 0 and the controls in column
     * 1. Row 0 holds the factor field and row 1 the scale-each checkbox, and both controls are
     * bound to the dialog's value objects.
     */
    private Widget buildContent() {
        GridPanel grid = GridPanel.create();
        grid.setWeight(1.0F);
        grid.setPadding(Spacings.standard());
        grid.getColumnLayout().setGap(7);
        grid.getRowLayout().setGap(3);
        Label l = Label.create("Amount");
        l.setVerticalAlignment(0.5F);
        GridCell cell = GridCell.wrap(l, true, true);
        cell.setHorizontalAlignment(Alignment.END);
        grid.add(cell, 0, 0);
        NumberField amount = NumberField.create((DoubleValue) this.getAmountValue());
        amount.setFormat(ValueFormats.factor());
        // The field limits the factor to 0.01 through 9.99, so the largest stretch is just under
        // tenfold and the strongest compression is a hundredth.
        amount.setMinimum(0.01D);
        amount.setMaximum(9.99D);
        amount.setDraggable(false);
        amount.setSelectOnFocus(true);
        amount.setHorizontalAlignment(Alignment.END);
        amount.setStyle(FieldStyles.standard());
        amount.setVerticalAlignment(0.5F);
        grid.add(amount, 1, 0);
        l = Label.create("Scale each (keep position)");
        l.setVerticalAlignment(0.5F);
        cell = GridCell.wrap(l, true, true);
        cell.setHorizontalAlignment(Alignment.END);
        grid.add(cell, 0, 1);
        grid.add(CheckBox.create("", this.getScaleEachValue()), 1, 1);
        return Containers.wrap(grid, 0);
    }

    @Override
    public void onButtonPressed(int buttonIndex) {
        // Only OK with a factor other than 1.0 does anything. OK with 2.0 and scale-each on calls
        // scaleTime(2.0, true) and stores both values; OK with 1.0 neither scales nor updates the
        // stored settings.
        if (buttonIndex == DialogButton.OK.ordinal() &&
                this.amount != 1.0D) {
            this.scaler.scaleTime(this.amount, this.scaleEach);
            ScaleTimeSettings pref = this.settingsHolder.getScaleTimeSettings();
            pref.setAmount(this.amount);
            pref.setScaleEach(this.scaleEach);
            pref.setMode(this.mode);
        }

        // The base handling runs for every button, after any scaling.
        super.onButtonPressed(buttonIndex);
    }

    private TimeScaler scaler;
    private Session session;
    private SettingsHolder settingsHolder;
}
