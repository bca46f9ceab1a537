/*
 * Sends one SOAP call over NTLM-authenticated HTTP to a fixed gateway and reduces the reply to one
 * string. The request is built from the given properties under a fixed namespace, and then the
 * children of the reply's "old" element are scanned for one named property. Errors are never
 * thrown to the caller; each one becomes a short code or a "class - message" text, so the caller
 * must inspect the returned string to tell success from failure.
 */
package com.torvirel.TravelRequest.SoapHelper;

import com.torvirel.utilities.BackendAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.NtlmAuthenticationException;
import org.ksoap2.transport.NtlmTransport;

public class SOAPHelperLoginDetails 
{
	
	public static String callSOAP_NTLM(String username, String password, String soapMethod,List<PropertyInfo> propertyInfoList,int timeout,String responsePropertyToRead) {
		
		// Namespace and method name are joined with no separator, so a method "GetUser" gives the
		// namespace string followed directly by "GetUser".
		final String SOAP_ACTION = "http://schemas.cordys.com/ORCMetadata" + soapMethod; 
		final String METHOD_NAME = soapMethod;
		final String NAMESPACE = "http://schemas.cordys.com/ORCMetadata";
    	NtlmTransport androidHttpTransport = null;
		String serviceResponse = null;
		System.out.println(" SOAP_ACTION "+SOAP_ACTION);
		System.out.println(" METHOD_NAME "+METHOD_NAME);
		System.out.println(" NAMESPACE "+NAMESPACE);
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		// A null list sends a request with no parameters.
		if(propertyInfoList != null)
		{
			for(PropertyInfo propertyInfo : propertyInfoList)
			{
				request.addProperty(propertyInfo);
			}
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		androidHttpTransport = new NtlmTransport(BackendAddress.of("https://gateway.example/cordys/com.eibus.web.soap.Gateway.wcp?organization=o=Org,cn=cordys,cn=BOP4,o=corp.gateway.example"),timeout);
		// Domain and workstation are passed as empty strings, so only the user name and password
		// go with the request.
		androidHttpTransport.setCredentials(username, password,"","");
		androidHttpTransport.debug = false;
		
		try 
		{
			androidHttpTransport.call(SOAP_ACTION, envelope);
			SoapObject response = (SoapObject) envelope.getResponse();
			System.out.println(" response----"+METHOD_NAME+"  ----  "+response);
			
			SoapObject respOldObjec =  (SoapObject) response.getProperty("old");
			
			// Each SoapObject child overwrites serviceResponse, so with several rows the last one
			// wins, and with none the method returns null.
			for (int i = 0; i < respOldObjec.getPropertyCount(); i++) 
			{
				Object property = respOldObjec.getProperty(i);
				if (property instanceof SoapObject) 
				{
					SoapObject usersDet =  (SoapObject) property;
					serviceResponse = usersDet.getProperty(responsePropertyToRead).toString();
				}
			}
		    
		}catch(SoapFault soapFault)
		{
			// Only a fault code of exactly "ns0:Client" maps to "4"; any other fault returns its
			// code and string joined by " - ".
			if("ns0:Client".equals(soapFault.faultcode))
			{
				serviceResponse = "4";
			}else
			{
				serviceResponse =soapFault.faultcode+" - "+soapFault.faultstring;
			}
			System.out.println(" 1st excep "+METHOD_NAME);
			soapFault.printStackTrace();
		}catch(UnknownHostException e)
		{
			serviceResponse = "001";
			System.out.println(" 2nd excep "+METHOD_NAME);
			e.printStackTrace();
		}catch(Exception e)
		{
			// An NtlmAuthenticationException is recognised only when it is the cause of the caught
			// exception, and it maps to "1".
			if(e.getCause() instanceof NtlmAuthenticationException)
			{
				serviceResponse = "1";
				System.out.println(" 3rd excep 1 "+serviceResponse);
			}else
			{
				serviceResponse =e.getClass()+" - "+e.getMessage();
				System.out.println(" 3rd excep 2 "+serviceResponse);
			}
			System.out.println(" 3rd excep "+METHOD_NAME);
			e.printStackTrace();
		}
		return serviceResponse;
		
	}
	
}
