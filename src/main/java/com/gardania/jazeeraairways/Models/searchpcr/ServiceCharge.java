package com.gardania.jazeeraairways.Models.searchpcr;

/**
 * One charge of a passenger fare, e.g. code "PCR" with its amount and currency; the same JSON
 * object as modifypcr.ServiceCharge.
 */
public class ServiceCharge extends com.gardania.jazeeraairways.Models.modifypcr.ServiceCharge {
}
