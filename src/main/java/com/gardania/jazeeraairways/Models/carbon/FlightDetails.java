package com.gardania.jazeeraairways.Models.carbon;

/**
 * The flight a footprint detail belongs to. No screen reads its content.
 */
public class FlightDetails {
}
