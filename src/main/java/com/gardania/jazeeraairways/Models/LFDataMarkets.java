package com.gardania.jazeeraairways.Models;

/**
 * One entry of "lowFareDateMarkets" in the low-fare availability. No screen reads its content.
 */
public class LFDataMarkets {
}
