/*
 * Declares an empty class with no fields or methods.
 */
package com.gardania.jazeeraairways;

public class DataBindingTriggerClass {
}
