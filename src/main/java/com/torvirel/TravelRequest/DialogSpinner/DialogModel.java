package com.torvirel.TravelRequest.DialogSpinner;

/**
 * One entry of a pick-list dialog (vehicle type, HOD, vendor); DialogAdapter shows its value.
 */
public class DialogModel {
    String value;

    public DialogModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
