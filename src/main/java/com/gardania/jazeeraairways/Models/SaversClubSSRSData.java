/*
 * Each element of data is a map from a String key to a list of SSRData, each carrying a code, a
 * count, a price and a total.
 */
package com.gardania.jazeeraairways.Models;

import java.util.List;
import java.util.Map;

public class SaversClubSSRSData {
    public List<Map<String, List<SSRData>>> data;
    public boolean status;

    public class SSRData {
        public int count;
        public double price;
        public String ssrCode;
        public double total;
    }
}
