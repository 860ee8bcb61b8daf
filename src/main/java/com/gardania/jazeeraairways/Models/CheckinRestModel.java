/*
 * Holds four Strings, pnrnum, datejoruney, passName and flino; each is null until its setter runs,
 * and its getter returns it unchanged.
 */
package com.gardania.jazeeraairways.Models;

public class CheckinRestModel {

String pnrnum;
String datejoruney;
String passName;
String flino;

public String getPnrnum() {
    return pnrnum;
}

public void setPnrnum(String pnrnum) {
    this.pnrnum = pnrnum;
}

public String getDatejoruney() {
    return datejoruney;
}

public void setDatejoruney(String datejoruney) {
    this.datejoruney = datejoruney;
}

public String getPassName() {
    return passName;
}

public void setPassName(String passName) {
    this.passName = passName;
}

public String getFlino() {
    return flino;
}

public void setFlino(String flino) {
    this.flino = flino;
}
}
