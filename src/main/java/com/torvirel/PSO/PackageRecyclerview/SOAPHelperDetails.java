/*
 * Sends one SOAP request over NTLM and pulls a single element's text out of the reply.
 * callSOAP_NTLM builds a request element named METHOD_NAME in Constants.NAMESPACE, adds the given
 * properties, wraps it in a SOAP 1.1 envelope, and posts it with the given timeout and
 * credentials. In the reply it walks the children of the "old" property and returns readElement
 * from the last child that is a SoapObject. Failures are caught and turned into a Constants code
 * or a text message, so the method always returns a String or null instead of throwing.
 */
package com.torvirel.PSO.PackageRecyclerview;

import com.torvirel.utilities.BackendAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.NtlmAuthenticationException;
import org.ksoap2.transport.NtlmTransport;

public class SOAPHelperDetails {

    /**
     * Calls a SOAP method over NTLM and returns the value of the given element
     * from the response, or an error code / message on failure.
     */
    public static String callSOAP_NTLM(String userIDStr, String passwordStr, String METHOD_NAME, List<PropertyInfo> objPropertyInfo, int timeout, String readElement) {

        String rtnStr = null;
        SoapObject objResRequest = null;
        // For example, a method name of GetUploadedDoc gives the namespace string immediately
        // followed by GetUploadedDoc.
        final String SOAP_ACTION = Constants.NAMESPACE + METHOD_NAME;
        final String NAMESPACE = Constants.NAMESPACE;

        System.out.println(" SOAP_ACTION " + SOAP_ACTION);
        System.out.println(" METHOD_NAME " + METHOD_NAME);
        System.out.println(" NAMESPACE " + NAMESPACE);

        SoapObject objReqRequest = new SoapObject(NAMESPACE, METHOD_NAME);


        // A null list sends the request with no parameters.
        if (objPropertyInfo != null) {
            for (PropertyInfo propertyInfo : objPropertyInfo) {
                objReqRequest.addProperty(propertyInfo);
            }
        }

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // The dotNet flag switches ksoap2 to the serialisation style used for .NET-style services.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(objReqRequest);

        System.out.println("Your Request is " + objReqRequest);


        NtlmTransport ht = new NtlmTransport(BackendAddress.of(Constants.SERVICE_URL), timeout);
        // The two empty strings are the NTLM domain and workstation.
        ht.setCredentials(userIDStr, passwordStr, "", "");
        ht.debug = false;

        try {
            ht.call(SOAP_ACTION, envelope);
            objResRequest = (SoapObject) envelope.getResponse();

            System.out.println(" response----" + METHOD_NAME + "  ----  " + objResRequest);

            // If the reply is not a SoapObject or lacks "old", the resulting exception goes to the
            // general catch and the caller gets a class-and-message string.
            SoapObject respOldObjec = (SoapObject) objResRequest.getProperty("old");

            // Each SoapObject child overwrites rtnStr, so the last one wins. With three row
            // children, the value comes from the third. With none, the method returns null.
            for (int i = 0; i < respOldObjec.getPropertyCount(); i++) {

                Object obj = respOldObjec.getProperty(i);
                if (obj instanceof SoapObject) {
                    SoapObject usersDet = (SoapObject) obj;
                    rtnStr = usersDet.getProperty(readElement).toString();
                }
            }

        } catch (SoapFault soapFault) {
            // The constant is the receiver of equals, so a null faultcode takes the else branch.
            // That branch returns a string such as the code, " - ", then the fault text.
            if (Constants.FAULT_ACCESS_DENIED.equals(soapFault.faultcode))
                rtnStr = Constants.RESPONSE_ACCESS_DENIED;
            else
                rtnStr = soapFault.faultcode + " - " + soapFault.faultstring;

            System.out.println(" 1st excep " + METHOD_NAME);
            soapFault.printStackTrace();
        }
        catch (UnknownHostException e) {
            // Returned when the gateway host name cannot be resolved.
            rtnStr = Constants.RESPONSE_HTTP_UNKNOWN_HOST;

            System.out.println(" 2nd excep " + METHOD_NAME);
            e.printStackTrace();
        } catch (Exception e) {
            // An NTLM authentication failure arrives wrapped as the cause and maps to
            // RESPONSE_INVALID_CREDENTIALS. Any other exception becomes text such as "class
            // java.net.SocketTimeoutException - " followed by its message.
            if(e.getCause() instanceof NtlmAuthenticationException){
                rtnStr = Constants.RESPONSE_INVALID_CREDENTIALS;
                System.out.println(" 3rd excep 1 " + rtnStr);

            }else {
                rtnStr = String.valueOf(e.getClass()) + " - " + e.getMessage();
                System.out.println(" 3rd excep 2 " + rtnStr);
            }
            System.out.println(" 3rd excep " + METHOD_NAME);
            e.printStackTrace();
        }

        return rtnStr;
    }

}
