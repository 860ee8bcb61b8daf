/*
 * Carries the parsed result of a flight search from the code that builds it to the code that reads
 * it: fare and journey lists for normal and Irop results, trip data, the low-fare date and two
 * layout-state booleans. Every member is a plain getter or setter except getFareAvaliable, which
 * substitutes an empty list for null. Lists are stored and returned by reference, so a caller that
 * changes a returned list changes this object's state. Java serialization of an instance succeeds
 * only if every object held in these lists is serializable.
 */
package com.gardania.jazeeraairways.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightsParseData implements Serializable{

	/**
	 * totalfaresList and fareAvaliable hold the same element type but are separate fields with
	 * separate accessors.
	 */
	private List<FSFareValue> totalfaresList;
	private List<IropModifySearchBO.FaresMainBO> totalJrnysArray;

	/**
	 * Returns a new empty list when the field is null, so callers can loop without a null check,
	 * but that list is not stored back. For example, on a new instance getFareAvaliable().add(x)
	 * leaves the field null, and the next call returns another empty list.
	 */
	public List<FSFareValue> getFareAvaliable() {
		if (fareAvaliable == null)
			return new ArrayList<FSFareValue>();
		return fareAvaliable;
	}

	public void setFareAvaliable(List<FSFareValue> fareAvaliable) {
		this.fareAvaliable = fareAvaliable;
	}

	private List<FSFareValue> fareAvaliable;

	private List<FSTripsBO> tripsArray;
	/**
	 * Defaults to false until setTripsAvilable is called.
	 */
	private boolean isTripsAvilable ;
	/**
	 * The field shares its type's name, so in an expression inside this class a bare FSJrnysBO
	 * means the field, while in type positions it still names the type.
	 */
	private FSJrnysBO FSJrnysBO;
	
	public List<FSTripsBO> getTripsArray() {
		return tripsArray;
	}

	public boolean isTripsAvilable() {
		return isTripsAvilable;
	}

	public void setTripsAvilable(boolean tripsAvilable) {
		isTripsAvilable = tripsAvilable;
	}

	public FSJrnysBO getFSJrnysBO() { return FSJrnysBO; }

	public void setFSJrnysBO(FSJrnysBO FSJrnysBO) { this.FSJrnysBO = FSJrnysBO; }

	public void setTripsArray(List<FSTripsBO> tripsArray) {
		this.tripsArray = tripsArray;
	}

	private List<FlightFareDataModel> fareDataModelArrayList;
	/**
	 * The Irop counterpart of fareDataModelArrayList, reached through
	 * getFareDataModelArrayListIrop, whose name has a capital I.
	 */
	private List<IropFlightFareDataModel> fareDataModelArrayListirop;

	private boolean noFlightsText;
	private boolean noCompareFlightslayout;

	private String lowfareDate;
	private IropModifySearchBO.FareInnerBO faresList;
	private IropModifySearchBO.TotalFaresAvaliable totalFaresDataList;
	private List<ModifyFlightLowFareBO> modifyFlightLowFareBOList;
	private IropModifySearchBO.JourneysBO modifyJourneysBO;
	public boolean isNoFlightsText() {
		return noFlightsText;
	}

	public void setNoFlightsText(boolean noFlightsText) {
		this.noFlightsText = noFlightsText;
	}

	public boolean isNoCompareFlightslayout() {
		return noCompareFlightslayout;
	}

	public void setNoCompareFlightslayout(boolean noCompareFlightslayout) {
		this.noCompareFlightslayout = noCompareFlightslayout;
	}

	public List<FlightFareDataModel> getFareDataModelArrayList() {
		return fareDataModelArrayList;
	}

	public void setFareDataModelArrayList(List<FlightFareDataModel> fareDataModelArrayList) {
		this.fareDataModelArrayList = fareDataModelArrayList;
	}

	public List<FSFareValue> getTotalfaresList() {
		return totalfaresList;
	}

	public void setTotalfaresList(List<FSFareValue> totalfaresList) {
		this.totalfaresList = totalfaresList;
	}

	public String getLowfareDate() {
		return lowfareDate;
	}

	public void setLowfareDate(String lowfareDate) {
		this.lowfareDate = lowfareDate;
	}

	public List<IropModifySearchBO.FaresMainBO> getJournysAvblArray() {
		return journysAvblArray;
	}

	public List<IropModifySearchBO.FaresMainBO> getTotalJrnysArray() {
		return totalJrnysArray;
	}

	public void setTotalJrnysArray(List<IropModifySearchBO.FaresMainBO> totalJrnysArray) {
		this.totalJrnysArray = totalJrnysArray;
	}

	private List<IropModifySearchBO.FaresMainBO> journysAvblArray;

	public void setTotalFaresDataList(IropModifySearchBO.TotalFaresAvaliable totalFaresDataList) {
		this.totalFaresDataList = totalFaresDataList;
	}

	public IropModifySearchBO.FareInnerBO getFaresList() {
		return faresList;
	}

	public void setFaresList(IropModifySearchBO.FareInnerBO faresList) {
		this.faresList = faresList;
	}

	public IropModifySearchBO.TotalFaresAvaliable getTotalFaresDataList() {
		return totalFaresDataList;
	}


	public List<ModifyFlightLowFareBO> getModifyFlightLowFareBOList() {
		return modifyFlightLowFareBOList;
	}

	public void setModifyFlightLowFareBOList(List<ModifyFlightLowFareBO> modifyFlightLowFareBOList) {
		this.modifyFlightLowFareBOList = modifyFlightLowFareBOList;
	}

	public IropModifySearchBO.JourneysBO getModifyJourneysBO() {
		return modifyJourneysBO;
	}

	public void setModifyJourneysBO(IropModifySearchBO.JourneysBO modifyJourneysBO) {
		this.modifyJourneysBO = modifyJourneysBO;
	}

	public List<IropFlightFareDataModel> getFareDataModelArrayListIrop() {
		return fareDataModelArrayListirop;
	}

	public void setFareDataModelArrayListIrop(List<IropFlightFareDataModel> fareDataModelArrayList) {
		this.fareDataModelArrayListirop = fareDataModelArrayList;
	}

}
