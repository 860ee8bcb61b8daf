/*
 * Flat holder of public string fields for one passenger's boarding details, such as route,
 * terminals, seat, gate and barcode. Every field starts null.
 */
package com.gardania.jazeeraairways.Models;

public class PassLocalDBResp {
    public String passengername;
    public String origin;
    public String destination;
    public String departure;
    public String arrTerminal;
    public String depTerminal;
    public String zone;
    public String seat;
    public String pnr;
    public String barcode;
    public String bundleCode;
    public String flightno;
    public String seq;
    public String gate;
    public String savcCode;
    public String fareClass;
}
