/*
 * Holds one success flag, false until setIsSuccess stores a value.
 */
package com.gardania.jazeeraairways.Models;

public class MailData {

    private boolean isSuccess;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
