/*
 * Holds one meal choice for a passenger on one journey leg: meal code and name, count, price, the
 * passenger and leg keys, and whether the meal is part of a bundle. It is a plain holder with get
 * and set pairs for those fields. The sell-price fields and the fields ending in 1 have no
 * accessors here and are reachable only as package-private fields.
 */
package com.gardania.jazeeraairways.Adapters;

class PsngrMealsData {
    String _mealCode, _mealName;
    int _mealCount;
    float _mealPrice;
    String _psngrKey;
    String _jrnyLegKey;
    float _mealSellPrice;
    int _mealCount1;
    float _mealPrice1;
    float _mealSellPrice1;
    boolean _inBundle;
    /**
     * Leaves every field at its Java default: null strings, zero counts and prices, and false for
     * the bundle flag.
     */
    public PsngrMealsData(){

    }

    /**
     * Sets seven fields, while the sell prices and the fields ending in 1 stay zero. The Boolean
     * argument is unboxed into the boolean field, so passing null throws NullPointerException.
     */
    public PsngrMealsData(String _mealCode, String _mealName, int _mealCount,
                          float _mealPrice, String _psngrKey, String _jrnyLegKey,
                          Boolean _inBundle) {
        this._mealCode = _mealCode;
        this._mealName = _mealName;
        this._mealCount = _mealCount;
        this._mealPrice = _mealPrice;
        this._psngrKey = _psngrKey;
        this._jrnyLegKey = _jrnyLegKey;
        this._inBundle = _inBundle;
    }

    public String getMealCode() {
        return _mealCode;
    }

    public void setMealCode(String mealCode) {
        this._mealCode = mealCode;
    }

    public String getMealName() {
        return _mealName;
    }

    public void setMealName(String mealName) {
        this._mealName = mealName;
    }

    public int getMealCount() {
        return _mealCount;
    }

    public void setMealCount(int mealCount) {
        this._mealCount = mealCount;
    }

    public float getMealPrice() {
        return _mealPrice;
    }

    public void setMealPrice(float mealPrice) {
        this._mealPrice = mealPrice;
    }

    public String get_psngrKey() {
        return _psngrKey;
    }

    public void set_psngrKey(String _psngrKey) {
        this._psngrKey = _psngrKey;
    }

    public String get_jrnyLegKey() {
        return _jrnyLegKey;
    }

    public void set_jrnyLegKey(String _jrnyLegKey) {
        this._jrnyLegKey = _jrnyLegKey;
    }

    public boolean is_inBundle() {
        return _inBundle;
    }

    public void set_inBundle(boolean _inBundle) {
        this._inBundle = _inBundle;
    }
}
