/*
 * Mutable record of one passenger entry: a document type and number, an address split into area,
 * block, street, house and city, a name, a price, passenger and SSR keys, a fee code and several
 * int status flags. It is built either field by field through the no-arg constructor and setters,
 * or in one step through the thirteen-argument constructor, and it is read back through getters.
 * Nothing validates the values or links them to each other.
 */
package com.gardania.jazeeraairways.Models;

public class PCRModel {

    /**
     * These fields are package-private, so any class in this package can read and write them
     * directly without going through the setters.
     */
    int doc_type;
    boolean save;
    /**
     * Both constructors start from these values: editstatus 1, closeStatus 1, and 0 for the other
     * counters. The full constructor overrides only editstatus, so closeStatus, checkStatus,
     * save_del_state and mng_chng_status keep these defaults, and save starts false.
     */
    int editstatus = 1;
    int save_del_state = 0;
    int mng_chng_status = 0;
    int closeStatus = 1;
    int checkStatus = 0;
    String doc_number;
    String area;
    String block_number;
    String street;
    String house_number;
    String city;
    String pass_number;
    String pass_name;
    float price;
    String passkey;
    String ssrkey;
    String ssrFeeCode;


    /**
     * The parameter order differs from the field order: the name and price come first and the fee
     * code comes last, so positional calls must follow this list. ssrkey is not a parameter and
     * stays null until setSsrkey is called.
     */
    public PCRModel(String pass_name, float price, int doc_type, String doc_number, String area, String block_number, String street, String house_number,
                    String city, String pass_number, String passkey, int editstatus,
                    String ssrFeeCode) {

        this.doc_type = doc_type;
        this.doc_number = doc_number;
        this.area = area;
        this.block_number = block_number;
        this.street = street;
        this.house_number = house_number;
        this.city = city;
        this.pass_number = pass_number;
        this.pass_name = pass_name;
        this.price = price;
        this.passkey = passkey;
        this.editstatus = editstatus;
        this.ssrFeeCode = ssrFeeCode;
    }

    /**
     * This leaves every string null, price 0 and doc_type 0, with the status defaults declared
     * above.
     */
    public PCRModel() {

    }

    public int getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(int doc_type) {
        this.doc_type = doc_type;
    }

    public String getDoc_number() {
        return doc_number;
    }

    public void setDoc_number(String doc_number) {
        this.doc_number = doc_number;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBlock_number() {
        return block_number;
    }

    public void setBlock_number(String block_number) {
        this.block_number = block_number;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouse_number() {
        return house_number;
    }

    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPass_number() {
        return pass_number;
    }

    public void setPass_number(String pass_number) {
        this.pass_number = pass_number;
    }

    public String getPass_name() {
        return pass_name;
    }

    public void setPass_name(String pass_name) {
        this.pass_name = pass_name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getPasskey() {
        return passkey;
    }

    public void setPasskey(String passkey) {
        this.passkey = passkey;
    }

    public String getSsrkey() {
        return ssrkey;
    }

    public void setSsrkey(String ssrkey) {
        this.ssrkey = ssrkey;
    }

    public int getEditstatus() {
        return editstatus;
    }

    public void setEditstatus(int editstatus) {
        this.editstatus = editstatus;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public int getSave_del_state() {
        return save_del_state;
    }

    public void setSave_del_state(int save_del_state) {
        this.save_del_state = save_del_state;
    }

    public int getMng_chng_status() {
        return mng_chng_status;
    }

    public void setMng_chng_status(int mng_chng_status) {
        this.mng_chng_status = mng_chng_status;
    }

    public int getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }

    public String getSsrFeeCode() {
        return ssrFeeCode;
    }

    public void setSsrFeeCode(String ssrFeeCode) {
        this.ssrFeeCode = ssrFeeCode;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }
}
