/*
 * Serializable holder with no setter for name; checked starts false and changes only through
 * setChecked.
 */
package com.gardania.jazeeraairways.Models;

import java.io.Serializable;

/**
 * A passenger on the check-in declaration list; checked is set when the passenger's box is ticked.
 */
public class PassengerNamesModel implements Serializable {

    private String name;
    /**
     * False by default, so a new entry starts unticked.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
