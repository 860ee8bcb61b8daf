/*
 * Two constructors build the two kinds of entry. passName and selected are final and have no
 * setters, so an entry's name and selection are fixed once it is built. The traveller constructor
 * leaves saversId, fname and lname null, and the member constructor leaves passid at 0.
 */
package com.gardania.jazeeraairways.Models;

import java.io.Serializable;

/**
 * A passenger offered on the select passenger screen: either a saved traveller (passid) or a
 * Savers Club member (saversId, first and last name). Serializable as it travels in the
 * "pass_list" extra.
 */
public class SelPassengerModel implements Serializable {

    private final String passName;
    private String saversId;
    private int passid;
    /**
     * Final, so showing a different selection means building a new entry.
     */
    private final boolean selected;
    private String fname;
    private String lname;
    private String dob;
    private String nationality;

    /**
     * fname and lname are stored next to passName; nothing here joins or checks them.
     */
    public SelPassengerModel(String passName, String saversId, boolean selected, String fname, String lname) {
        this.passName = passName;
        this.saversId = saversId;
        this.selected = selected;
        this.fname = fname;
        this.lname = lname;
    }

    public SelPassengerModel(String passName, int passid, boolean selected) {
        this.passName = passName;
        this.passid = passid;
        this.selected = selected;
    }

    public String getPassName() {
        return passName;
    }

    public String getSaversId() {
        return saversId;
    }

    public int getPassid() {
        return passid;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getDob() {
        return dob;
    }

    public String getNationality() {
        return nationality;
    }
}
