/*
 * Declares an empty public class with no fields or methods.
 */
package com.gardania.jazeeraairways;

public class DataBindingInfo {
}
