package com.peldelia.returntrip.model.other;

/**
 * Base data row: name
 */
public class DBBaseDataModel {

    private String name;

    public String getName() {
        return name;
    }
}
