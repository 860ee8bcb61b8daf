package com.gardania.jazeeraairways.Models.searchpcr;

/**
 * A fare offered on a journey, identified by its fare availability key; the same JSON object as
 * modifypcr.Fare.
 */
public class Fare extends com.gardania.jazeeraairways.Models.modifypcr.Fare {
}
