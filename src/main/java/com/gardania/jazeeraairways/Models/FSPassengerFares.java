/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.gardania.jazeeraairways.Models;

class FSPassengerFares {
}
