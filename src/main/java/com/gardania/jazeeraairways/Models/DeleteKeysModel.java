/*
 * Pairs a journey key with a passenger key, set directly.
 */
package com.gardania.jazeeraairways.Models;

public class DeleteKeysModel {
   public String journeyKey;
   public String passengerKey;
}
