/*
 * Plain holder for one fare lock option: hours, fee code and amount as strings, plus a selected
 * flag.
 */
package com.gardania.jazeeraairways.Models;

public class FareLockCustomClass {

    public String hrs;
    public String feeCode;
    public String amount;
    public boolean isFareSelected;
}
