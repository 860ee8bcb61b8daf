/*
 * Holds one flight's carbon figures next to a FlightDetails object, as plain getter and setter
 * pairs with no logic or validation.
 */
package com.gardania.jazeeraairways.Models.carbon;

public class FootPrintDetail {

    private FlightDetails flightDetails;
    /**
     * The four amounts are stored independently: nothing converts kilos to pounds or CO2 to CO2e,
     * so a caller that sets one must set the matching ones itself. They are primitive doubles, so
     * an unset amount reads as 0.0.
     */
    private double kilosCo2;
    private double kilosCo2e;
    private double lbsCo2;
    private double lbsCo2e;

    public FlightDetails getFlightDetails() {
        return flightDetails;
    }

    public void setFlightDetails(FlightDetails flightDetails) {
        this.flightDetails = flightDetails;
    }

    public double getKilosCo2() {
        return kilosCo2;
    }

    public void setKilosCo2(double kilosCo2) {
        this.kilosCo2 = kilosCo2;
    }

    public double getKilosCo2e() {
        return kilosCo2e;
    }

    public void setKilosCo2e(double kilosCo2e) {
        this.kilosCo2e = kilosCo2e;
    }

    public double getLbsCo2() {
        return lbsCo2;
    }

    public void setLbsCo2(double lbsCo2) {
        this.lbsCo2 = lbsCo2;
    }

    public double getLbsCo2e() {
        return lbsCo2e;
    }

    public void setLbsCo2e(double lbsCo2e) {
        this.lbsCo2e = lbsCo2e;
    }
}
