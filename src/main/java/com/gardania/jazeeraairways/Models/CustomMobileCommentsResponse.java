/*
 * Groups SSR entries under a route name.
 */
package com.gardania.jazeeraairways.Models;

import java.util.ArrayList;
import java.util.List;

public class CustomMobileCommentsResponse {


    public List<MobileCommentsSsrResponse.SSRData> ssrDataList ;
    public String routeName;

    public CustomMobileCommentsResponse(){
        // Starts empty, not null, so entries can be added straight away.
        ssrDataList = new ArrayList<>();

    }

}
