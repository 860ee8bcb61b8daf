package com.gardania.jazeeraairways.Models.passpromocodes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the promo code list response; the "data" key maps to the list below.
 */
public class DiscountPromoCodes {

    @SerializedName("data")
    @Expose
    private List<DatumPromo> data = null;

    public List<DatumPromo> getData() {
        return data;
    }

    public void setData(List<DatumPromo> data) {
        this.data = data;
    }

    /**
     * An entry of the promo code list, the same object as DatumPromo.
     */
    public static class Data extends DatumPromo {
    }

    /**
     * An entry of the promo code list, the same object as DatumPromo.
     */
    public static class DiscountPromoCodeDataList extends DatumPromo {
    }
}
