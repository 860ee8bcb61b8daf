/*
 * Holds merchant identifiers reached through data, then value: one list pairs a mid with a
 * currency, the other pairs a mid with a payment method, and every link is null until assigned.
 */
package com.gardania.jazeeraairways.Models;

import java.util.ArrayList;

public class PaymentMerchantData {

    public Data data;
    /***************Inner Class Start***********************/
    public class Data{
        public Value value;
    }
    public class Value{
        public ArrayList<PaymentmethodMID> paymentmethodMIDs;
        public ArrayList<MiD> miDs;



    }
    public class MiD{
        public String currency;
        public String mid;

    }
    public class PaymentmethodMID{
        public String mid;
        public String paymentMethod;

    }
    /**************Inner Class End*************************/

}
