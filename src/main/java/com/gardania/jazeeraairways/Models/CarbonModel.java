/*
 * Mutable holder for one entry with first and last name, pass key, amount, price, currency code,
 * two kiloco2 figures, a selection flag and an edit status, each with a getter and a setter.
 */
package com.gardania.jazeeraairways.Models;

public class CarbonModel {

 /**
  * The fields are package-private, so classes in the Models package can read and change them
  * without going through the accessors.
  */
 String first_name;
 String last_name;
 String amount;
 String pass_key;
 boolean selStatus;
 /**
  * The price is a float, both kiloco2 figures are doubles and the amount is a String, so moving a
  * value between them needs a conversion.
  */
 float price;
 double kiloco2;
 String currency_code;
 double kiloco2Api;
 /**
  * Starts at 0 for every new instance until setEditstatus changes it.
  */
 int editstatus=0;

 public int getEditstatus() {
  return editstatus;
 }

 public void setEditstatus(int editstatus) {
  this.editstatus = editstatus;
 }

 public String getFirst_name() {
  return first_name;
 }

 public void setFirst_name(String first_name) {
  this.first_name = first_name;
 }

 public String getLast_name() {
  return last_name;
 }

 public void setLast_name(String last_name) {
  this.last_name = last_name;
 }

 public String getAmount() {
  return amount;
 }

 public void setAmount(String amount) {
  this.amount = amount;
 }

 public String getPass_key() {
  return pass_key;
 }

 public void setPass_key(String pass_key) {
  this.pass_key = pass_key;
 }

 public boolean isSelStatus() {
  return selStatus;
 }

 public void setSelStatus(boolean selStatus) {
  this.selStatus = selStatus;
 }

 public float getPrice() {
  return price;
 }

 public void setPrice(float price) {
  this.price = price;
 }

 public double getKiloco2() {
  return kiloco2;
 }

 public void setKiloco2(double kiloco2) {
  this.kiloco2 = kiloco2;
 }

 public String getCurrency_code() {
  return currency_code;
 }

 public void setCurrency_code(String currency_code) {
  this.currency_code = currency_code;
 }

 public double getKiloco2Api() {
  return kiloco2Api;
 }

 public void setKiloco2Api(double kiloco2Api) {
  this.kiloco2Api = kiloco2Api;
 }
}
