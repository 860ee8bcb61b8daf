/*
 * Plain holder for one meal entry; webPrice and qty are strings.
 */
package com.gardania.jazeeraairways.Models;

public class MealsItem {


    public String key,name,productTitle,webPrice,qty;
}
