/*
 * Describes one seat chosen for one passenger: passenger and unit keys, passenger type, seat
 * designator, a name, and a nested UnitConfig holding the fee-waiver value. The constructor fills
 * everything except segmentKey, which stays null until setSegmentKey is called, so code that reads
 * the segment must set it first. SeatSellRequest and SeatDeleteJourneyDetailsModel hold lists of
 * these objects.
 */
package com.gardania.jazeeraairways.Models;

public class SeatAssignment {

    private String passengerkey;
    private String unitkey;
    private UnitConfig unitConfig;
    private String segmentKey;
    private String passengerType;
    private String seatDesignator;
    private String name;

    /**
     * All six parameters are Strings, so their order matters: passenger key, unit key, waiver
     * value, passenger type, designator, name. The third value goes only into a new UnitConfig.
     */
    public SeatAssignment(String passengerkey, String unitkey, String waiveFEE, String passengerType, String seatDesignator, String name) {
        this.passengerkey = passengerkey;
        this.unitkey = unitkey;
        unitConfig = new UnitConfig(waiveFEE);
        this.passengerType = passengerType;
        this.seatDesignator = seatDesignator;
        this.name = name;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getSeatDesignator() {
        return seatDesignator;
    }

    public void setSeatDesignator(String seatDesignator) {
        this.seatDesignator = seatDesignator;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UnitConfig getUnitConfig() {
        return unitConfig;
    }

    public void setUnitConfig(UnitConfig unitConfig) {
        this.unitConfig = unitConfig;
    }

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    public String getPassengerkey() {
        return passengerkey;
    }

    public void setPassengerkey(String passengerkey) {
        this.passengerkey = passengerkey;
    }

    public String getUnitkey() {
        return unitkey;
    }

    public void setUnitkey(String unitkey) {
        this.unitkey = unitkey;
    }

    /**
     * A static class, so it needs no SeatAssignment instance. Its constructor and setter are
     * package-private, so only classes in this package can create one or change the waiver
     * afterwards, while getWaiveFee is public.
     */
    public static class UnitConfig {
        private String waiveFee;

        UnitConfig(String waiveFEE) {
            this.waiveFee = waiveFEE;
            setWaiveFee(waiveFEE);
        }

        public String getWaiveFee() {
            return waiveFee;
        }

        void setWaiveFee(String waiveFee) {
            this.waiveFee = waiveFee;
        }
    }


}
