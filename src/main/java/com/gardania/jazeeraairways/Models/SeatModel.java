/*
 * Setter-filled pair with no JSON mapping and no equals, so two instances compare by reference;
 * matching is done on the designator and passkey strings.
 */
package com.gardania.jazeeraairways.Models;

/**
 * A seat (by designator, e.g. "12A") taken by the passenger with the given key.
 */
public class SeatModel {

    private String designator;
    private String passkey;

    public String getDesignator() {
        return designator;
    }

    public void setDesignator(String designator) {
        this.designator = designator;
    }

    public String getPasskey() {
        return passkey;
    }

    public void setPasskey(String passkey) {
        this.passkey = passkey;
    }
}
