/*
 * Extracts a JSON object from a ksoap2 response. parseSoapObject must run before fetch, which
 * returns null until then.
 */
package com.torvirel.utilities;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SoapApiResponseParser {

    private SoapObject soapObject;
    private JSONObject jsonObject;

    public SoapApiResponseParser(SoapObject soapObject) {
        this.soapObject = soapObject;
    }

    public void parseSoapObject(String METHOD) throws JSONException {
        // Reads the first property, then two nested properties both named METHOD. A missing
        // property or a cast mismatch fails here, and text that is not valid JSON throws
        // JSONException.
        SoapObject storageObj = (SoapObject) soapObject.getProperty(0);
        SoapObject storageObj1 = (SoapObject) storageObj.getProperty(METHOD);
        SoapPrimitive storageObj2 = (SoapPrimitive) storageObj1.getProperty(METHOD);
        jsonObject = new JSONObject(storageObj2.toString());
    }

    public JSONObject fetch() {
        return jsonObject;
    }
}
