package com.gardania.jazeeraairways.Models.IropFlightdetails;

/**
 * One IROP segment. It holds both the regular designator and identifier and the separate IROP
 * ones, as independent public fields that are not linked to each other.
 */
public class Segment {

    public String segmentKey;
    public Designator__1 designator;
    public Identifier identifier;
    public IropDesignator iropDesignator;
    public Iropidentifier iropidentifier;
    /**
     * May be null. Reading legInfo fields without a null check throws a NullPointerException.
     */
    public LegInfo legInfo;

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    public Designator__1 getDesignator() {
        return designator;
    }

    public void setDesignator(Designator__1 designator) {
        this.designator = designator;
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Identifier identifier) {
        this.identifier = identifier;
    }

    public IropDesignator getIropDesignator() {
        return iropDesignator;
    }

    public void setIropDesignator(IropDesignator iropDesignator) {
        this.iropDesignator = iropDesignator;
    }

    public Iropidentifier getIropidentifier() {
        return iropidentifier;
    }

    public void setIropidentifier(Iropidentifier iropidentifier) {
        this.iropidentifier = iropidentifier;
    }

    public LegInfo getLegInfo() {
        return legInfo;
    }

    public void setLegInfo(LegInfo legInfo) {
        this.legInfo = legInfo;
    }

}
