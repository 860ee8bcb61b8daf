/*
 * Package-private class whose constructor takes a count and a label and has an empty body.
 */
package com.gardania.jazeeraairways.Models;

class Traveldata {

    public Traveldata(int count, String label) {
    }
}
