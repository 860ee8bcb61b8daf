/*
 * Request body with a policy id and three agency strings; Gson always writes the id, as 0 when
 * unset, and by default leaves out null strings.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class InsurancePurchaseRequestModel {
    @SerializedName("policy_id")
    public long policyID;
    @SerializedName("agency_id")
    public String agencyID;
    @SerializedName("agency_code")
    public String agencyCode;
    @SerializedName("agency_reference")
    public String agencyReference;
}
