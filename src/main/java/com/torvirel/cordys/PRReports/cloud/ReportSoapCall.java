package com.torvirel.cordys.PRReports.cloud;

import android.util.Log;

import com.torvirel.cordys.base.soap.SoapApiConfig;
import com.torvirel.utilities.SoapApiResponseParser;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.NtlmTransport;

/**
 * The SOAP call of the report screens written after the first ones: one operation on the inbox
 * gateway, NTLM with the user's credentials, the reply's JSON with every backslash removed (as the
 * other report screens do before Gson reads it). Runs on the calling thread; returns null when the
 * call or the reply fails.
 */
public final class ReportSoapCall {

    private ReportSoapCall() {
    }

    /**
     * @param params name, value, name, value, ... in the order the operation takes them
     */
    public static String call(String namespace, String soapAction, String operation,
                              String userId, String password, String... params) {
        SoapObject request = new SoapObject(namespace, operation);
        for (int i = 0; i + 1 < params.length; i += 2) {
            PropertyInfo property = new PropertyInfo();
            property.setName(params[i]);
            property.setValue(params[i + 1]);
            request.addProperty(property);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
        httpTransport.setCredentials(userId, password, "", "");
        try {
            httpTransport.call(soapAction, envelope);
            SoapObject response = (SoapObject) envelope.getResponse();
            SoapApiResponseParser sARP = new SoapApiResponseParser(response);
            sARP.parseSoapObject(operation);
            JSONObject jsonObject = sARP.fetch();
            String result = jsonObject.toString().replace("\\/", "/");
            Log.d("Response", result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A call of the TIMESHEET namespace (SOAPAction = namespace + "/" + operation).
     */
    public static String timesheet(String operation, String userId, String password, String... params) {
        return call(SoapApiConfig.getNAMESPACE(), SoapApiConfig.getSoapBaseAction() + operation, operation,
                userId, password, params);
    }

    /**
     * A call of the PR namespace (SOAPAction = inbox base action + operation).
     */
    public static String pr(String operation, String userId, String password, String... params) {
        return call(SoapApiConfig.getInboxNamespace1(), SoapApiConfig.getInboxSoapBaseAction() + operation, operation,
                userId, password, params);
    }
}
