/*
 * Carries out the week timesheet calls against a SOAP service. Each public method returns an
 * RxJava 1 Observable whose OnSubscribe builds a SoapObject with named properties, sends it
 * through an NTLM transport set up from SoapApiConfig, and turns the reply into JSON, mostly
 * through SoapApiResponseParser. The fetch, save, update and delete paths then write into the
 * shared WeekTimeSheetRepo before emitting. Nothing runs until a subscriber attaches, and the
 * blocking call runs on the subscribing thread unless the caller adds a scheduler. Exceptions
 * inside each try block are caught, so those failures reach callers as null or "error" through
 * onNext rather than through onError.
 */
package com.torvirel.cordys.timesheet.api.models;

import android.content.Context;
import android.util.Log;

import com.torvirel.cordys.base.soap.SoapApiConfig;
import com.torvirel.cordys.timesheet.api.entities.request.reqDeleteWeekTimeSheet;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetAssociatesEmployeebyApprover;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetWeekEntry;
import com.torvirel.cordys.timesheet.api.entities.request.reqSaveWeekTimeSheet;
import com.torvirel.cordys.timesheet.api.entities.request.reqSubmitWeekTimeSheet;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.utilities.PdConnectInternet;
import com.torvirel.utilities.SoapApiResponseParser;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.NtlmTransport;

import rx.Observable;
import rx.Subscriber;

/**
 * Keeps no per-call state: every subscription builds its own request, envelope and transport, so
 * nothing from one call carries into the next, while all calls share the injected context and
 * repo.
 */
public class TimeSheetEntryCloudModelImpl implements TimeSheetEntryCloudModel {
    private final Context context;
    /**
     * Local store mirroring server replies; each write to it happens only after a SOAP reply has
     * been received and parsed.
     */
    private final WeekTimeSheetRepo weekTimeSheetRepo;
    /**
     * Called by the injector; both dependencies are final and stay fixed for the lifetime of this
     * instance.
     */
    @Inject
    public TimeSheetEntryCloudModelImpl(Context context,WeekTimeSheetRepo weekTimeSheetRepo) {
        this.context = context;
        this.weekTimeSheetRepo = weekTimeSheetRepo;
        // check internet connection
        PdConnectInternet PdConnectInternet = new PdConnectInternet();
        boolean connection = PdConnectInternet.isAvailable(context);
        if(connection == true) {
            // Not Required.
        }

    }
    @Override
    public Observable<String> weekTimeSheet(final reqGetWeekEntry reqGetWeekEntry) {
        Observable<String> myObservable = Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        PdConnectInternet PdConnectInternet = new PdConnectInternet();
                        String _response = null;
                        // The operation name here must match the soap_action suffix and the parser
                        // key below; all three use GetTimeSheetHistory.
                        SoapObject Request = new SoapObject(SoapApiConfig.getNAMESPACE(), "GetTimeSheetHistory");
                        System.out.println("summary.." + reqGetWeekEntry.getUserId());
                        PropertyInfo userIdProp = new PropertyInfo();
                        userIdProp.setName("userId");
                        userIdProp.setValue(reqGetWeekEntry.getUserId());
                        Request.addProperty(userIdProp);
                        PropertyInfo weeknoProp = new PropertyInfo();
                        weeknoProp.setName("weekno");
                        weeknoProp.setValue(reqGetWeekEntry.getWeekno());
                        Request.addProperty(weeknoProp);
                        PropertyInfo yearProp = new PropertyInfo();
                        yearProp.setName("year");
                        yearProp.setValue(reqGetWeekEntry.getYear());
                        Request.addProperty(yearProp);
                        // SOAP 1.1 envelope with dotNet set, so ksoap2 writes the properties in
                        // the namespace style a .NET service expects; every method in this class
                        // uses the same setup.
                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
                        envelope.dotNet = true;
                        envelope.setOutputSoapObject(Request);
                        // Each subscription opens its own NTLM transport to the configured URL
                        // with the configured account; debug makes ksoap2 keep the raw request and
                        // response dumps on the transport.
                        NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                        httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                        httpTransport.debug = true;
                        boolean connection = PdConnectInternet.isAvailable(context);
                        if (connection == true) {

                            try {
                                String soap_action = SoapApiConfig.getSoapBaseAction() + "GetTimeSheetHistory";
                                httpTransport.call(soap_action, envelope);
                                SoapObject response = (SoapObject) envelope.getResponse();
                                SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                                sARP.parseSoapObject("GetTimeSheetHistory");
                                JSONObject jsonObject = sARP.fetch();
                                // weekno is split on commas, so "12,13" gives {"12","13"} and the
                                // repo gets the reply plus both week numbers; year must parse as
                                // an int, or the NumberFormatException skips the insert and the
                                // emitted value stays null although the server answered.
                                String[] week_  = reqGetWeekEntry.getWeekno().split(",");
                                int year_ = Integer.parseInt(reqGetWeekEntry.getYear());
                                // The insert precedes setting _response, so if it throws the
                                // caller receives null instead of the reply.
                                weekTimeSheetRepo.insert(jsonObject,week_,year_);
                                _response = jsonObject.toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.d("Internet", " No internet ");
                        }
                        // Emits once per subscription: the reply JSON text on success, null when
                        // offline or when any step in the try block threw.
                        subscriber.onNext(_response);
                        subscriber.onCompleted();
                    }
                }
        );
        return myObservable;
    }


    @Override
    public Observable<String> saveWeekTimeSheet(final reqSaveWeekTimeSheet reqSaveWeekTimeSheet) {
        Observable<String> myObservable = Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        PdConnectInternet PdConnectInternet = new PdConnectInternet();
                        SoapObject Request = new SoapObject(SoapApiConfig.getNAMESPACE(), "SaveTimesheet");
                        PropertyInfo userIdProp = new PropertyInfo();
                        userIdProp.setName("userId");
                        userIdProp.setValue(reqSaveWeekTimeSheet.getUserId());
                        PropertyInfo weeknoProp = new PropertyInfo();
                        weeknoProp.setName("weekno");
                        weeknoProp.setValue(reqSaveWeekTimeSheet.getWeekno());
                        PropertyInfo timeSheetProp = new PropertyInfo();
                        timeSheetProp.setName("timeSheet");
                        timeSheetProp.setValue(reqSaveWeekTimeSheet.getTimeSheet());
                        // Properties are added in the order userId, weekno, timeSheet; ksoap2
                        // serialises them in the order they are added.
                        Request.addProperty(userIdProp);
                        Request.addProperty(weeknoProp);
                        Request.addProperty(timeSheetProp);
                        Log.i("userId", reqSaveWeekTimeSheet.getUserId());
                        Log.i("weekno", reqSaveWeekTimeSheet.getWeekno());
                        Log.i("timeSheet", reqSaveWeekTimeSheet.getTimeSheet());
                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
                        envelope.dotNet = true;
                        envelope.setOutputSoapObject(Request);
                        NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                        httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                        httpTransport.debug = true;
                        String _response;
                        try {
                            String soap_action = SoapApiConfig.getSoapBaseAction() + "SaveTimesheet";
                            httpTransport.call(soap_action, envelope);
                            SoapObject response = (SoapObject) envelope.getResponse();
                            SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                            sARP.parseSoapObject("SaveTimesheet");
                            JSONObject jsonObject = sARP.fetch();
                            // Success is recognised only by the presence of a "200" key in the
                            // parsed JSON, whatever its value; any other reply is reported as
                            // "error" and nothing is stored locally.
                            if (jsonObject.has("200")) {
                                weekTimeSheetRepo.insert_(jsonObject);
                                _response = jsonObject.toString();
                            } else {
                                _response = "error";
                            }
                        } catch (Exception e) {
                            // Network, cast and parse failures also become "error", so callers see
                            // the same value for a refused save and a failed request.
                            _response = "error";
                            e.printStackTrace();
                        }
                        subscriber.onNext(_response);
                        subscriber.onCompleted();
                    }
                }
        );
        return myObservable;
    }

    /**
     * Turns an update reply into the rows handed to weekTimeSheetRepo.patch. Only a reply with a
     * "200" key is read; for each object in its "timesheet" array, ts_id, year, weekno,
     * project_code, gateway, activity_id and user_id are copied as strings. Without "200" the
     * result is an empty array.
     */
    private  JSONArray parseSaveTimeSheetCloudResponse(JSONObject response){
        JSONObject timesheetPatch;
        JSONArray update_data = new JSONArray();
        if (response.has("200")) {
            try {
                JSONArray timesheets =  response.getJSONArray("timesheet");
                for (int i = 0; i < timesheets.length(); i++) {
                    // A patch object is added only after all seven fields are copied, so if the
                    // second of three entries lacks "gateway", the JSONException ends the loop and
                    // the result holds just the first entry.
                    JSONObject timesheet = timesheets.getJSONObject(i);
                    timesheetPatch = new JSONObject();
                    timesheetPatch.put("ts_id",timesheet.getString("ts_id"));
                    timesheetPatch.put("year",timesheet.getString("year"));
                    timesheetPatch.put("weekno",timesheet.getString("weekno"));
                    timesheetPatch.put("project_code",timesheet.getString("project_code"));
                    timesheetPatch.put("gateway",timesheet.getString("gateway"));
                    timesheetPatch.put("activity_id",timesheet.getString("activity_id"));
                    timesheetPatch.put("user_id",timesheet.getString("user_id"));
                    update_data.put(timesheetPatch);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return  update_data;
    }
    @Override
    public Observable<String> updateWeekTimeSheet(final reqSaveWeekTimeSheet reqSaveWeekTimeSheet) {
        Observable<String> myObservable = Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        PdConnectInternet PdConnectInternet = new PdConnectInternet();
                        SoapObject Request = new SoapObject(SoapApiConfig.getNAMESPACE(), "TimesheetUpdate");
                        PropertyInfo userIdProp = new PropertyInfo();
                        userIdProp.setName("userId");
                        userIdProp.setValue(reqSaveWeekTimeSheet.getUserId());
                        PropertyInfo weeknoProp = new PropertyInfo();
                        weeknoProp.setName("weekno");
                        weeknoProp.setValue(reqSaveWeekTimeSheet.getWeekno());
                        PropertyInfo timeSheetProp = new PropertyInfo();
                        timeSheetProp.setName("timeSheet");
                        timeSheetProp.setValue(reqSaveWeekTimeSheet.getTimeSheet());
                        Request.addProperty(userIdProp);
                        Request.addProperty(weeknoProp);
                        Request.addProperty(timeSheetProp);
                        Log.i("userId", reqSaveWeekTimeSheet.getUserId());
                        Log.i("weekno", reqSaveWeekTimeSheet.getWeekno());
                        Log.i("timeSheet", reqSaveWeekTimeSheet.getTimeSheet());
                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
                        envelope.dotNet = true;
                        envelope.setOutputSoapObject(Request);
                        NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                        httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                        httpTransport.debug = true;
                        String _response;
                        try {
                            // getTimeSheet must be JSON object text, or a JSONException is thrown
                            // before any request and "error" is emitted. The local update runs
                            // only after the server accepts the change with "200".
                            JSONObject localUpdate = new JSONObject(reqSaveWeekTimeSheet.getTimeSheet());
                            String soap_action = SoapApiConfig.getSoapBaseAction() + "TimesheetUpdate";
                            httpTransport.call(soap_action, envelope);
                            SoapObject response = (SoapObject) envelope.getResponse();
                            SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                            sARP.parseSoapObject("TimesheetUpdate");
                            JSONObject jsonObject = sARP.fetch();
                            if (jsonObject.has("200")) {
                                // The local copy is updated from what was sent, not from the
                                // reply; the server's values reach the repo separately through the
                                // patch below.
                                weekTimeSheetRepo.update(localUpdate);
                            }
                            // Runs even without "200"; in that case
                            // parseSaveTimeSheetCloudResponse yields an empty array, so patch
                            // receives no rows.
                            weekTimeSheetRepo.patch(parseSaveTimeSheetCloudResponse(jsonObject));
                            _response = jsonObject.toString();
                        } catch (Exception e) {
                            // A malformed timeSheet, a failed call, a parse failure or a repo
                            // exception all end here and emit "error".
                            _response = "error";
                            e.printStackTrace();
                        }
                        subscriber.onNext(_response);
                        subscriber.onCompleted();
                    }
                }
        );
        return myObservable;
    }
    @Override
    public Observable<String> deleteWeekTimeSheet(final reqDeleteWeekTimeSheet reqDeleteWeekTimeSheet) {
        Observable<String> myObservable = Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        PdConnectInternet PdConnectInternet = new PdConnectInternet();
                        String _response =null;
                        SoapObject  Request = new SoapObject(SoapApiConfig.getNAMESPACE(),"DeleteTimeSheet");
                        PropertyInfo timeSheetProp = new PropertyInfo();
                        timeSheetProp.setName("timeSheet");
                        // Only timeSheet goes to the server; the ts_id used for the local delete
                        // is a separate request field, so callers must set both to describe the
                        // same entry.
                        timeSheetProp.setValue(reqDeleteWeekTimeSheet.getTimeSheet());
                        Request.addProperty(timeSheetProp);
                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
                        envelope.dotNet = true;
                        envelope.setOutputSoapObject(Request);
                        NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                        httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                        httpTransport.debug = true;
                        try{
                            String soap_action = SoapApiConfig.getSoapBaseAction() + "DeleteTimeSheet";
                            httpTransport.call(soap_action, envelope);
                            SoapObject response = (SoapObject)envelope.getResponse();
                            SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                            sARP.parseSoapObject("DeleteTimeSheet");
                            JSONObject jsonObject = sARP.fetch();
                            weekTimeSheetRepo.delete(reqDeleteWeekTimeSheet.getTs_id());
                            _response = jsonObject.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Emits the reply text, or null if the call, parsing or local delete
                        // threw; when the local delete is what threw, the server call had already
                        // completed.
                        subscriber.onNext(_response);
                        subscriber.onCompleted();
                    }
                }
        );
        return myObservable;
    }


    @Override
    public Observable<String> submitWeekTimeSheet(final reqSubmitWeekTimeSheet reqSubmitWeekTimeSheet){
        Observable<String>  submit_observables = Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        PdConnectInternet PdConnectInternet = new PdConnectInternet();
                        String _response = null;
                        SoapObject  Request = new SoapObject(SoapApiConfig.getNAMESPACE(),"SaveTimeSheetSummary");
                        PropertyInfo userIdProp = new PropertyInfo();
                        userIdProp.setName("userId");
                        userIdProp.setValue(reqSubmitWeekTimeSheet.getUserId());
                        PropertyInfo timesheetProp = new PropertyInfo();
                        timesheetProp.setName("timesheet");
                        timesheetProp.setValue(reqSubmitWeekTimeSheet.getTimesheet());
                        Request.addProperty(userIdProp);
                        Request.addProperty(timesheetProp);
                        PropertyInfo remarksProp = new PropertyInfo();
                        remarksProp.setName("remarks");
                        remarksProp.setValue(reqSubmitWeekTimeSheet.getRemarks());
                        PropertyInfo approvedProp = new PropertyInfo();
                        approvedProp.setName("approved_date");
                        approvedProp.setValue("");
                        PropertyInfo bandProp = new PropertyInfo();
                        bandProp.setName("band");
                        bandProp.setValue(reqSubmitWeekTimeSheet.getBand());
                        PropertyInfo hodProp  = new PropertyInfo();
                        hodProp.setName("hod_id");
                        hodProp.setValue(reqSubmitWeekTimeSheet.getUserId());
                        // ksoap2 keeps insertion order, so the service receives userId, timesheet,
                        // remarks, approved_date, band and hod_id in that sequence.
                        Request.addProperty(remarksProp);
                        Request.addProperty(approvedProp);
                        Request.addProperty(bandProp);
                        Request.addProperty(hodProp);
                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
                        envelope.dotNet = true;
                        envelope.setOutputSoapObject(Request);
                        NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                        httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                        httpTransport.debug = true;
                        try{
                            String soap_action = SoapApiConfig.getSoapBaseAction() + "SaveTimeSheetSummary";
                            httpTransport.call(soap_action, envelope);
                            SoapObject response = (SoapObject)envelope.getResponse();
                            SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                            sARP.parseSoapObject("SaveTimeSheetSummary");
                            JSONObject jsonObject = sARP.fetch();
                            if (jsonObject.has("status")){
                                if (jsonObject.get("status").equals("403")) {

                                }

                            }
                            // The reply is passed on as text whatever status key it carries.
                            _response = jsonObject.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // null here means the call or parsing threw; a reply that parsed always
                        // arrives as JSON text.
                        subscriber.onNext(_response);
                        subscriber.onCompleted();


                    }
                }
        );
        return submit_observables;
    }

    private JSONObject parseSubmitTimeSheetCloudResponse(JSONObject response){
        JSONObject timesheetsummary = new JSONObject();
        JSONObject timesheet = new JSONObject();
        try {
            if (response.has("timesheet")) {
                timesheet = response.getJSONObject("timesheet");
                timesheetsummary = timesheet.getJSONObject("timesheet");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return timesheetsummary;
    }
    @Override
    public Observable<String> getAssociatesEmployees(final reqGetAssociatesEmployeebyApprover reqGetAssociatesEmployeebyApprover){
        Observable<String> observable = Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {

                        String _response =null;
                        SoapObject  Request = new SoapObject(SoapApiConfig.getNAMESPACE(),"GetAssociateEmployeesByApprover");
                        PropertyInfo approverIdProp = new PropertyInfo();
                        approverIdProp.setName("approverId");
                        approverIdProp.setValue(reqGetAssociatesEmployeebyApprover.getApprover_Id());
                        Request.addProperty(approverIdProp);
                        PropertyInfo weekNoProp = new PropertyInfo();
                        weekNoProp.setName("weekno");
                        weekNoProp.setValue(reqGetAssociatesEmployeebyApprover.getWeek_No());
                        Request.addProperty(weekNoProp);
                        PropertyInfo yearProp = new PropertyInfo();
                        yearProp.setName("year");
                        yearProp.setValue(reqGetAssociatesEmployeebyApprover.getYear());
                        Request.addProperty(yearProp);
                        PropertyInfo userIdProp = new PropertyInfo();
                        userIdProp.setName("userId");
                        // The request always carries the fixed userId value "NA" alongside the
                        // approver, week and year.
                        userIdProp.setValue("NA");
                        Request.addProperty(userIdProp);
                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
                        envelope.dotNet = true;
                        envelope.setOutputSoapObject(Request);
                        NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                        httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                        httpTransport.debug = true;
                        try{
                            String soap_action = SoapApiConfig.getSoapBaseAction() + "GetAssociateEmployeesByApprover";
                            httpTransport.call(soap_action, envelope);

                            // The reply is unwrapped by hand: its first child, then that child's
                            // property named GetAssociateEmployeesByApprover, then a primitive
                            // property of the same name whose text must be a JSON object. A reply
                            // of any other shape makes one of these steps throw (a failed cast, a
                            // missing property, or a JSONException for text that is not a JSON
                            // object), and the subscriber gets null.
                            SoapObject response = (SoapObject)envelope.getResponse();
                            SoapObject get_user_details_message = (SoapObject)response.getProperty(0);
                            SoapObject get_user_details = (SoapObject)get_user_details_message.getProperty("GetAssociateEmployeesByApprover");
                            SoapPrimitive respose_array = (SoapPrimitive)get_user_details.getProperty("GetAssociateEmployeesByApprover");
                            JSONObject jsonObject = new JSONObject(respose_array.toString());
                            _response = jsonObject.toString();
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                        subscriber.onNext(_response);
                        subscriber.onCompleted();

                    }
                }
        );
        return observable;
    }

}
