/*
 * Sends an NTLM-authenticated SOAP request carrying exactly one parameter to a fixed gateway and
 * returns one named value from the reply. The caller supplies the namespace, and the SOAP action
 * is formed by appending the method name to it. The reply's "old" element is scanned, and its last
 * object child supplies the result; failures come back as codes or "class - message" text rather
 * than as exceptions.
 */
package com.torvirel.TravelRequest.SoapHelper;

import com.torvirel.utilities.BackendAddress;
import java.net.UnknownHostException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.NtlmAuthenticationException;
import org.ksoap2.transport.NtlmTransport;

public class SOAPRequestHelper 
{
	
	public static String callSOAP_NTLM(String username, String password, String soapMethod,PropertyInfo propertyInfoList,int timeout,String responsePropertyToRead,String NAMESPACE) {
			
		final String SOAP_ACTION = NAMESPACE + soapMethod; 
		final String METHOD_NAME = soapMethod;
		
	
		NtlmTransport androidHttpTransport = null;
		String serviceResponse = null;
		System.out.println("User>>>>>"+username);
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		System.out.println("inside");
		// The single PropertyInfo is added as the request's only parameter.
		request.addProperty(propertyInfoList);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		
		System.out.println(" SOAP REQUEST "+request);
	
		androidHttpTransport = new NtlmTransport(BackendAddress.of("https://gateway.example/cordys/com.eibus.web.soap.Gateway.wcp?organization=o=Org,cn=cordys,cn=BOP4,o=corp.gateway.example"),timeout);
		// Empty domain and workstation strings go with the credentials.
		androidHttpTransport.setCredentials(username, password,"","");
		
		androidHttpTransport.debug = false;
		
		try 
		{
			androidHttpTransport.call(SOAP_ACTION, envelope);
			SoapObject response = (SoapObject) envelope.getResponse();
			System.out.println(" response......"+response);
			
			SoapObject respOldObjec =  (SoapObject) response.getProperty("old");
			System.out.println("Your Service Response:"+respOldObjec);
			
			System.out.println("prperty count"+respOldObjec.getPropertyCount());
			
			for (int i = 0; i < respOldObjec.getPropertyCount(); i++) 
			{
				Object property = respOldObjec.getProperty(i);
				if (property instanceof SoapObject) 
				{
					SoapObject usersDet =  (SoapObject) property;
					// If the named property is absent or its value is null, the failure lands in
					// the generic catch and is returned as a class-and-message string.
					serviceResponse = usersDet.getProperty(responsePropertyToRead).toString();
				}
			}
		}catch(SoapFault soapFault)
		{
			// A client fault ("ns0:Client") becomes "4"; every other fault keeps its code and
			// text.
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
			// An NTLM authentication failure is recognised only as the cause of the caught
			// exception, and it becomes "1".
			if(e.getCause() instanceof NtlmAuthenticationException)
			{
				serviceResponse = "1";
				System.out.println(" 3rd excep 1 "+serviceResponse);
			}else
			{
				serviceResponse =e.getClass()+" - "+e.getMessage();
				System.out.println(" 3rd excep 2 "+serviceResponse);
			}
			e.printStackTrace();
		}
		return serviceResponse;
		
	}
	
}
