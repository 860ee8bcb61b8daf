/*
 * Fixed set of payment codes; valueOf with any other name throws IllegalArgumentException.
 */
package com.gardania.jazeeraairways.Models;

public enum AvailablePayment {
    TD,KE,KT,BN,FW,CC,CT,VO,PU,FC,FK,FM,FS,FN,FZ,FB,FO,FU,CA,AG,PR,HD,AE,DCL,CCL,FG}
