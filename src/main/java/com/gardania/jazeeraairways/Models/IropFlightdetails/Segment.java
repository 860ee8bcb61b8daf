/*
 * Pairs two sets of flight identity for one segment key and attaches one LegInfo. The sets are
 * designator with identifier, and iropDesignator with iropidentifier, and both use
 * BoardingPassBySegmentv3 types.
 */
package com.gardania.jazeeraairways.Models.IropFlightdetails;

import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3.Designator;
import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3.Identifier;

public class Segment {

    /**
     * Public fields can be set directly, bypassing the setters, which do nothing but assign.
     */
    public String segmentKey;
    public Designator designator;
    public Identifier identifier;
    /**
     * Same type as designator, so either can be assigned to the other. Nothing here checks that
     * both are set or that they differ.
     */
    public Designator iropDesignator;
    /**
     * The lower-case i in iropidentifier carries into getIropidentifier and setIropidentifier,
     * unlike getIropDesignator.
     */
    public Identifier iropidentifier;
    public LegInfo legInfo;

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    public Designator getDesignator() {
        return designator;
    }

    public void setDesignator(Designator designator) {
        this.designator = designator;
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Identifier identifier) {
        this.identifier = identifier;
    }

    public Designator getIropDesignator() {
        return iropDesignator;
    }

    public void setIropDesignator(Designator iropDesignator) {
        this.iropDesignator = iropDesignator;
    }

    public Identifier getIropidentifier() {
        return iropidentifier;
    }

    public void setIropidentifier(Identifier iropidentifier) {
        this.iropidentifier = iropidentifier;
    }

    public LegInfo getLegInfo() {
        return legInfo;
    }

    public void setLegInfo(LegInfo legInfo) {
        this.legInfo = legInfo;
    }

}
