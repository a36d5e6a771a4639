/*
 * Unchecked pair of texts: value and label, either possibly null until set.
 */
package com.peldelia.returntrip.model.other;

/**
 * Dictionary entry: value and label
 */
public class DictModel {

    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
