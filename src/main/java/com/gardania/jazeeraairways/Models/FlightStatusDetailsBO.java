/*
 * Holds a list of flight status rows. With no annotations, Gson maps each capitalized field, such
 * as DepStation or FlightNo, to the same-named JSON key as a string.
 */
package com.gardania.jazeeraairways.Models;

import java.util.List;

class FlightStatusDetailsBO {
    public List<FlightDetails> data;

    private class FlightDetails {

        public String DepStation ;
        public String ArrStation ;
        public String Dep        ;
        public String DepTime    ;
        public String ArrTime    ;
        public String FlightNo   ;
        public String Start      ;
        public String Land       ;
        public String ETA        	;

    }


}
