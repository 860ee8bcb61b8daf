/*
 * Describes one payment option as an AvailablePayment, a payment name, an int image value, a
 * payment_eng string and a country name. One of two constructors sets these, and setters can
 * change them later.
 */
package com.gardania.jazeeraairways.Models;

public class PaymentMethods {

    private AvailablePayment availablePayment;
    private String paymentName;
    /**
     * payment_eng and countryName are package-private, unlike the other fields, so code in the
     * same package can reach them without the accessors.
     */
    String payment_eng;
    String countryName;
    private int image;


    /**
     * Assigns every field; the four-argument constructor delegates here, so field setup lives in
     * one place.
     */
    public PaymentMethods(AvailablePayment availablePayment, String paymentName, int image, String payment_eng, String countryName) {
        this.availablePayment = availablePayment;
        this.paymentName = paymentName;
        this.image = image;
        this.payment_eng = payment_eng;
        this.countryName = countryName;
    }

    /**
     * A method shown without a country line.
     */
    public PaymentMethods(AvailablePayment availablePayment, String paymentName, int image, String payment_eng) {
        // Passes an empty string, so countryName is non-null after this constructor, whereas the
        // five-argument form stores whatever it receives, including null.
        this(availablePayment, paymentName, image, payment_eng, "");
    }

    public AvailablePayment getAvailablePayment() {
        return availablePayment;
    }

    public void setAvailablePayment(AvailablePayment availablePayment) {
        this.availablePayment = availablePayment;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    @Override
    public String toString() {
        // Includes only availablePayment, paymentName and image; payment_eng and countryName do
        // not appear in the text.
        return "PaymentMethods{" +
                "availablePayment=" + availablePayment +
                ", paymentName='" + paymentName + '\'' +
                ", image=" + image +
                '}';
    }

    public String getPayment_eng() {
        return payment_eng;
    }

    public void setPayment_eng(String payment_eng) {
        this.payment_eng = payment_eng;
    }

    /**
     * The c in getcountryName and setcountryName is lowercase, so callers must use these exact
     * names.
     */
    public String getcountryName() {
        return countryName;
    }

    public void setcountryName(String countryName) {
        this.countryName = countryName;
    }
}
