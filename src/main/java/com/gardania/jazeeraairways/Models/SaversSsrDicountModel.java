/*
 * Wraps a list of SsrDiscount behind a getter and setter. The list is stored and returned by
 * reference and never copied.
 */
package com.gardania.jazeeraairways.Models;

import java.util.List;

public class SaversSsrDicountModel {

    private List<SsrDiscount> ssrDiscounts;

    public List<SsrDiscount> getSsrDiscounts() {
        return ssrDiscounts;
    }

    public void setSsrDiscounts(List<SsrDiscount> ssrDiscounts) {
        this.ssrDiscounts = ssrDiscounts;
    }

}
