/*
 * Carries one flight option together with its fares as a serializable bean: times, days, stops,
 * fare, flight number, route and currency as strings, plus lists of segments, local fares, bundle
 * offers and service charges, and the journey and fare-availability keys. The eighteen-argument
 * constructor fills the core values and keys at once. Bundle offers, service charges, product
 * class, lowest date, the FareInnerBO entry and the selected fare index are set afterwards through
 * setters. Keeping selectedFareIndex and the two clickable flags beside the data lets one instance
 * carry both the option and its current selection state.
 */
package com.gardania.jazeeraairways.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable lets instances be written with Java serialization, which only succeeds
 * if every non-null object reached through the list and object fields is serializable as well.
 */
public class IropFlightFareDataModel
   implements Serializable {
 /**
  * Starts as an empty list rather than null, so getBundleOffers is non-null unless setBundleOffers
  * is given null, while the other lists start null.
  */
 List<BundleOffers> bundleOffers = new ArrayList<>();
 /**
  * Capitalised public fields are reachable both directly and through getters such as
  * getDepartTime, and both paths read the same storage.
  */
 public String DepartTime;
 public String ArriveTime;
 public String DepartDay;
 public String Stops;
 public String ArrivalDay;
 public String Fare;
 public String flightNo;

 public String origin;
 public String destination;

 public String originfulldate;
 public String destfulldate;
 public String currencyCode;

 public List<FSSegmentsBO> segmentsArray;
 public List<FSFares> localFaresArray;
 public String jrnyKey;
 public String fareAvblKey;
 public String productclass;

 public IropModifySearchBO.FareInnerBO fareInnerBO;

 public String lowestDate;
 /**
  * The fields are spelt Clicable while their accessors are spelt Clickable, so search for both
  * forms when renaming.
  */
 private boolean isRegularPriceClicable;
 private boolean isSaversClubPriceClicable;
 /**
  * Defaults to 0, the first entry, until setSelectedFareIndex is called, and nothing here checks
  * it against the size of any list.
  */
 private int selectedFareIndex = 0;
 public List<PassengerFares.ServiceCharge> serviceCharges;
 public List<PassengerFares.ServiceCharge> getServiceCharges() {
  return serviceCharges;
 }

 public void setServiceCharges(List<PassengerFares.ServiceCharge> serviceCharges) {
  this.serviceCharges = serviceCharges;
 }


 public List<BundleOffers> getBundleOffers() {
  return bundleOffers;
 }

 public void setBundleOffers(List<BundleOffers> bundleOffers) {
  this.bundleOffers = bundleOffers;
 }

 public  IropFlightFareDataModel() {}

 /**
  * Parameters start with origin and destination, unlike the field order, so positional calls must
  * follow this signature. The lists are stored by reference, so later changes made through the
  * caller's references show up in this object.
  */
 public IropFlightFareDataModel( String origin, String destination, String departTime, String arriveTime,
                                 String departDay, String arrivalDay, String stops, String fare,
                                 String flightNo, String originfulldate, String destfulldate,
                                 String currencyCode, List<FSSegmentsBO> segmentsArray,
                                 List<FSFares> localFaresArray, String jrnyKey, String fareAvblKey,
                                 boolean isRegularPriceClicable, boolean isSaversClubPriceClicable) {

  DepartTime = departTime;
  ArriveTime = arriveTime;
  DepartDay = departDay;
  Stops = stops;
  ArrivalDay = arrivalDay;
  Fare = fare;
  this.flightNo = flightNo;
  this.origin = origin;
  this.destination = destination;
  this.originfulldate = originfulldate;
  this.destfulldate = destfulldate;
  this.currencyCode = currencyCode;
  this.segmentsArray = segmentsArray;
  this.localFaresArray = localFaresArray;
  this.jrnyKey = jrnyKey;
  this.fareAvblKey = fareAvblKey;
  this.isRegularPriceClicable = isRegularPriceClicable;
  this.isSaversClubPriceClicable = isSaversClubPriceClicable;

 }

 public int getSelectedFareIndex() {
  return selectedFareIndex;
 }

 public void setSelectedFareIndex(int selectedFareIndex) {
  this.selectedFareIndex = selectedFareIndex;
 }

 /**
  * Returns the stored flag as is, which is false for an instance built with the no-argument
  * constructor until a setter changes it.
  */
 public boolean isRegularPriceClickable() {
  return isRegularPriceClicable;
 }

 public void setRegularPriceClickable(boolean regularPriceClicable) {
  isRegularPriceClicable = regularPriceClicable;
 }

 public boolean isSaversClubPriceClickable() {
  return isSaversClubPriceClicable;
 }

 public void setSaversClubPriceClickable(boolean saversClubPriceClicable) {
  isSaversClubPriceClicable = saversClubPriceClicable;
 }

 public String getLowestDate() {
  return lowestDate;
 }

 public void setLowestDate(String lowestDate) {
  this.lowestDate = lowestDate;
 }

 public IropModifySearchBO.FareInnerBO getFareInnerBO() {
  return fareInnerBO;
 }

 public void setFareInnerBO(IropModifySearchBO.FareInnerBO fareInnerBO) {
  this.fareInnerBO = fareInnerBO;
 }

 public String getFareAvblKey() {
  return fareAvblKey;
 }

 public void setFareAvblKey(String fareAvblKey) {
  this.fareAvblKey = fareAvblKey;
 }

 public String getJrnyKey() {
  return jrnyKey;
 }

 public void setJrnyKey(String jrnyKey) {
  this.jrnyKey = jrnyKey;
 }

 public List<FSFares> getLocalFaresArray() {
  return localFaresArray;
 }

 public void setLocalFaresArray(List<FSFares> localFaresArray) {
  this.localFaresArray = localFaresArray;
 }

 public List<FSSegmentsBO> getSegmentsArray() {
  return segmentsArray;
 }

 public void setSegmentsArray(List<FSSegmentsBO> segmentsArray) {
  this.segmentsArray = segmentsArray;
 }

 public String getCurrencyCode() {
  return currencyCode;
 }

 public void setCurrencyCode(String currencyCode) {
  this.currencyCode = currencyCode;
 }

 public String getOriginfulldate() {
  return originfulldate;
 }

 public void setOriginfulldate(String originfulldate) {
  this.originfulldate = originfulldate;
 }

 public String getDestfulldate() {
  return destfulldate;
 }

 public void setDestfulldate(String destfulldate) {
  this.destfulldate = destfulldate;
 }

 public String getOrigin() {
  return origin;
 }

 public void setOrigin(String origin) {
  this.origin = origin;
 }

 public String getDestination() {
  return destination;
 }

 public void setDestination(String destination) {
  this.destination = destination;
 }

 public String getFlightNo() {
  return flightNo;
 }

 public void setFlightNo(String flightNo) {
  this.flightNo = flightNo;
 }

 public String getDepartTime() {
  return DepartTime;
 }

 public void setDepartTime(String departTime) {
  DepartTime = departTime;
 }

 public String getArriveTime() {
  return ArriveTime;
 }

 public void setArriveTime(String arriveTime) {
  ArriveTime = arriveTime;
 }

 public String getDepartDay() {
  return DepartDay;
 }

 public void setDepartDay(String departDay) {
  DepartDay = departDay;
 }

 public String getArrivalDay() {
  return ArrivalDay;
 }

 public void setArrivalDay(String arrivalDay) {
  ArrivalDay = arrivalDay;
 }

 public String getStops() {
  return Stops;
 }

 public void setStops(String stops) {
  Stops = stops;
 }

 public String getFare() {
  return Fare;
 }

 public void setFare(String fare) {
  Fare = fare;
 }

 public String getProductclass() {
  return productclass;
 }

 public void setProductclass(String productclass) {
  this.productclass = productclass;
 }
}
