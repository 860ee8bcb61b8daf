package com.gardania.jazeeraairways.Models;

/**
 * Lowest fare of one day of the modify-flight date strip: the same date and amount pair that the
 * parser also writes into the day's IropModifySearchBO.FareInnerBO.
 */
public class ModifyFlightLowFareBO extends IropModifySearchBO.FareInnerBO {
}
