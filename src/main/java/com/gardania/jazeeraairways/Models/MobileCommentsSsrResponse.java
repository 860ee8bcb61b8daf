/*
 * Response with a status flag and a list of maps whose values are lists of SSR entries giving
 * count, price and total.
 */
package com.gardania.jazeeraairways.Models;

import java.util.List;
import java.util.Map;

public class MobileCommentsSsrResponse {
    public boolean status;
    public List<Map<String,List<SSRData>>> data;


    public class SSRData{
        public int count;
        public double price,total;
        public String ssrCode,ssrName;
    }
}
