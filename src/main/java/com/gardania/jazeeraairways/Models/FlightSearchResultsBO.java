/*
 * Gson target for a flight search result: three savers-club values at the top level plus the
 * "data" object, parsed into FSDataBO and read through getDataObject.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class FlightSearchResultsBO {

	@SerializedName("isSaverClubRegistrationenabled")
	public boolean isSaverClubRegistrationenabled;
	/**
	 * Parsed as a long, so the JSON value is a number rather than a boolean.
	 */
	@SerializedName("discountcanBeApplied")
	public long discountcanBeApplied;
	@SerializedName("isSaversClubDiscountedFare")
	public boolean isSaversClubDiscountedFare;
	@SerializedName("data")
	private FSDataBO DataObject;

	public FSDataBO getDataObject() {
		return DataObject;
	}

	public void setDataObject(FSDataBO dataObject) {
		DataObject = dataObject;
	}
}
