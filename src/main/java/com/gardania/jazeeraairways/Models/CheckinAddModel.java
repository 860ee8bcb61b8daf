/*
 * Holds eamil, a mobile number, an area code, a spinner position and a pass type. These are filled
 * at once by the five-argument constructor or set one by one after the empty constructor.
 * Implementing Serializable lets Java serialization write out the whole object.
 */
package com.gardania.jazeeraairways.Models;

import java.io.Serializable;

public class CheckinAddModel  implements Serializable {
    private String eamil, mobno, area_code, passType;
    private int spin_pos;

    /**
     * Takes spin_pos fourth and passType last, an order that differs from the field declarations,
     * so calls must follow this signature.
     */
    public CheckinAddModel(String eamil, String mobno, String area_code, int spin_pos, String passType) {
        this.eamil = eamil;
        this.mobno = mobno;
        this.area_code = area_code;
        this.spin_pos = spin_pos;
        this.passType = passType;
    }

    /**
     * Leaves every String null and spin_pos at 0.
     */
    public CheckinAddModel() {
    }

    public String getEamil() {
        return eamil;
    }

    public void setEamil(String eamil) {
        this.eamil = eamil;
    }

    public String getMobno() {
        return mobno;
    }

    public void setMobno(String mobno) {
        this.mobno = mobno;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public int getSpin_pos() {
        return spin_pos;
    }

    public void setSpin_pos(int spin_pos) {
        this.spin_pos = spin_pos;
    }

    public String getPassType() {
        return passType;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }
}
