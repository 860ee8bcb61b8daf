package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one segment of a journey. Gson fills the designator and identifier objects and a list
 * of Legs, where each leg holds its SSR inventory and its timing in LegInfo. isChangeOfGauge and
 * segmentKey have no JSON annotation. The class implements Serializable, as do Legs and LegInfo;
 * being non-static inner classes, those two also serialize their enclosing segment.
 */
public class FSSegmentsBO implements Serializable {

    @SerializedName("designator")
    private FSDesignatorBO designatorBO;

    @SerializedName("identifier")
    private FSIdentifer identifierBO;
    /**
     * legs has no annotation and no default, so it is null until Gson finds a "legs" key or a
     * caller assigns it.
     */
    public List<Legs> legs;

    /**
     * isChangeOfGauge is false until the setter is called or a matching key is read.
     */
    private boolean isChangeOfGauge;
    private String segmentKey;

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    public boolean isChangeOfGauge() {
        return isChangeOfGauge;
    }

    public void setChangeOfGauge(boolean changeOfGauge) {
        isChangeOfGauge = changeOfGauge;
    }

    public FSDesignatorBO getDesignatorBO() {
        return designatorBO;
    }

    public void setDesignatorBO(FSDesignatorBO designatorBO) {
        this.designatorBO = designatorBO;
    }

    public FSIdentifer getIdentifierBO() {
        return identifierBO;
    }

    public void setIdentifierBO(FSIdentifer identifierBO) {
        this.identifierBO = identifierBO;
    }

    public class Legs implements Serializable {
        @SerializedName("ssrs")
        @Expose
        private List<FSLegsSSR> ssrs = null;
        public LegInfo legInfo;

        public List<FSLegsSSR> getSsrs() {
            return ssrs;
        }

        public void setSsrs(List<FSLegsSSR> ssrs) {
            this.ssrs = ssrs;
        }
    }

    public class LegInfo implements Serializable {
        /**
         * Times and terminals are plain Strings; nothing in this class parses or checks them.
         */
        public String departureTimeUtc;
        public String arrivalTimeUtc;
        public String departureTerminal;
        public String arrivalTerminal;
        public boolean subjectToGovtApproval;
    }

}
