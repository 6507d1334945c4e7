/*
 * Chart axis formatter that renders each value through a format pattern given at construction.
 */
package com.cytevo.manager.ui.controller;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisValueFormatter extends ValueFormatter {

    private String currency;

    @Override
    public String getFormattedValue(float value) {
        // The stored pattern needs one float conversion; for example "$%.0f" turns 12.4f into
        // "$12".
        return String.format(currency, value);
    }

    public AxisValueFormatter(String currency) {
        this.currency = currency;
    }
}
