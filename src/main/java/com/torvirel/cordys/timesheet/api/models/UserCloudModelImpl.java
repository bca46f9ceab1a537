/*
 * Wraps calls to a SOAP web service as RxJava 1 Observables, one per remote operation, and hands
 * back each result as a JSON string. Each method builds a SoapObject with named parameters, sends
 * it in a .NET-style SOAP 1.1 envelope over an NTLM transport, unwraps a JSON string nested two
 * elements deep, parses it and emits it re-serialized. Nothing runs until an Observable is
 * subscribed, and each subscription repeats the whole request on the subscribing thread. Sign-up
 * authenticates with the user's own credentials, saves them to preferences and UserRepo, and
 * Logout flushes that database; every other call uses the shared account from SoapApiConfig.
 */
package com.torvirel.cordys.timesheet.api.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.torvirel.cordys.base.soap.SoapApiConfig;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSDeliverables;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSDvpTest;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSReconciliation;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSSystems;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSUnplannedProjects;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetActivities;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetFDReconciliation;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetFDUnplannedProjects;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetGatewaysByProjectCode;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetHolidays;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetOfferings;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetProjectsGateways;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetUserDetails;
import com.torvirel.cordys.timesheet.repositories.ActivitiesRepo;
import com.torvirel.cordys.timesheet.repositories.UserRepo;
import com.torvirel.utilities.PdConnectInternet;

import javax.inject.Inject;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.NtlmTransport;

import rx.Observable;
import rx.Subscriber;

/**
 * Every network method follows the same build, send, unwrap, emit sequence. Failure handling is
 * not uniform: most methods emit null and then complete, departmentActivities signals onError, and
 * userSignUp reports failure through marker strings.
 */
public class UserCloudModelImpl implements UserCloudModel {

    /**
     * Used for the connectivity check, the MyPref shared preferences, and for building the
     * ActivitiesRepo and the UserRepo that the inner classes create themselves.
     */
    private final Context context;
    /**
     * Injected repository that receives the signed-in user's details; only userSignUp writes
     * through this field, while Logout builds a separate UserRepo from the context.
     */
    private final UserRepo userRepo;

    /**
     * Both collaborators come from the dependency injector, so this class holds no state of its
     * own beyond them, and its Observables can be created and subscribed repeatedly.
     */
    @Inject
    public UserCloudModelImpl(Context context, UserRepo userRepo) {
        this.context = context;
        this.userRepo = userRepo;
    }

    /**
     * Emits exactly one value and then completes. The value is the user's JSON with credentials
     * added on success, "401" when the failure message is exactly "Unauthorized", "OFFLINE" when
     * there is no connection, and null for any other exception.
     */
    @Override
    public Observable<String> userSignUp(final reqGetUserDetails userDetails) {
        Observable<String> myObservable = Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                            PdConnectInternet pdConnectInternet = new PdConnectInternet();
                            String _response = null;
                            // The connectivity check runs before any request is built. When it
                            // fails, no network work happens and "OFFLINE" is emitted so the
                            // caller can tell that case apart from a server rejection.
                            if (PdConnectInternet.isAvailable(context)) {
                                // The operation name must match the service exactly. It is reused
                                // in the soap action and in both unwrap lookups below.
                                SoapObject request = new SoapObject(SoapApiConfig.getNAMESPACE(), "GetUserDetails");
                                PropertyInfo userNameProp = new PropertyInfo();
                                userNameProp.setName("userId");
                                userNameProp.setValue(userDetails.getUserId());
                                request.addProperty(userNameProp);
                                // VER11 plus dotNet = true selects the encoding ksoap2 uses for
                                // .NET-style services; every method in this class configures its
                                // envelope the same way.
                                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                                envelope.dotNet = true;
                                envelope.setOutputSoapObject(request);
                                // Prints the outgoing request, including the user id, to standard
                                // output on every sign-up attempt.
                                System.out.println("user..." + request);
                                // Logs in with the user's own credentials
                                NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                                // Unlike every other method here, which authenticates with the
                                // SoapApiConfig account, the transport is given the typed-in user
                                // id and password. The server's acceptance of this call is
                                // therefore what validates the login.
                                httpTransport.setCredentials(userDetails.getUserId(), userDetails.getPassword(), "", "");
                                // With debug on, ksoap2 keeps request and response dumps on the
                                // transport object; they live only as long as this local
                                // transport.
                                httpTransport.debug = true;
                                try {
                                    // The soap action is the configured base action with the
                                    // operation name appended, so a base of B/ gives
                                    // B/GetUserDetails; every method derives its action this way.
                                    String soap_action = SoapApiConfig.getSoapBaseAction() + "GetUserDetails";
                                    httpTransport.call(soap_action, envelope);
                                    // The cast assumes the body holds a complex element; a
                                    // primitive or fault body raises an exception that the catch
                                    // below handles like any other failure.
                                    SoapObject response = (SoapObject) envelope.getResponse();
                                    System.out.println("login response..."+response);
                                    // The JSON payload is wrapped twice in an element named after the method
                                    SoapObject root = (SoapObject) response.getProperty(0);
                                    SoapObject getUserDetails1 = (SoapObject) root.getProperty("GetUserDetails");
                                    SoapPrimitive getUserDetails2 = (SoapPrimitive) getUserDetails1.getProperty("GetUserDetails");
                                    // The inner element is a SoapPrimitive holding JSON text. If
                                    // that text is not a JSON object, JSONException is thrown and
                                    // the catch leaves the result null.
                                    JSONObject jsonObject = new JSONObject(getUserDetails2.toString());
                                    // Adds the credentials to the parsed object, so a payload such
                                    // as {"name":"x"} becomes one with name, user_id and password
                                    // keys. That same object is both stored and emitted.
                                    jsonObject.put("user_id",userDetails.getUserId());
                                    jsonObject.put("password",userDetails.getPassword());
                                    // Saves the credentials under the keys "user" and "pass" in
                                    // the private MyPref file. apply() writes to disk
                                    // asynchronously, so the values are visible in memory at once
                                    // even before the write finishes.
                                    SharedPreferences.Editor pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                                    pref.putString("user", userDetails.getUserId());
                                    pref.putString("pass", userDetails.getPassword());
                                    pref.apply();
                                    // The insert completes before onNext, so a subscriber reacting
                                    // to the emitted string can already read the user from
                                    // UserRepo.
                                    userRepo.insert(jsonObject);
                                    _response = jsonObject.toString();
                                } catch (Exception exception) {
                                    if ("Unauthorized".equals(exception.getMessage())) {
                                        Log.i("Unauthorized","true");
                                        _response = "401";
                                    }
                                }
                            } else {
                                _response = "OFFLINE";
                            }
                        // onNext runs once on every path, whether online, offline or failed, and
                        // onError is never called. Callers must therefore check the emitted value
                        // rather than rely on an error callback.
                        subscriber.onNext(_response);
                        subscriber.onCompleted();
                    }
                });
        return myObservable;
    }

    /**
     * Fetches the projects for one user id and emits the raw JSON without storing it. There is no
     * connectivity check, so an offline device reaches the transport, fails there, and emits null.
     */
    @Override
    public Observable<String> userProjectsGateways(final reqGetProjectsGateways reqGetProjectsGateways) {
        Observable<String> myObservable2 = Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        PdConnectInternet pdConnectInternet = new PdConnectInternet();
                        String _response = null;
                        // Sends a single userId parameter taken from the request argument to the
                        // FetchProjectsByUserID operation.
                        SoapObject request = new SoapObject(SoapApiConfig.getNAMESPACE(), "FetchProjectsByUserID");
                        PropertyInfo userNameProp = new PropertyInfo();
                        userNameProp.setName("userId");
                        userNameProp.setValue(reqGetProjectsGateways.getUserId());
                        request.addProperty(userNameProp);
                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                        envelope.dotNet = true;
                        envelope.setOutputSoapObject(request);
                        NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                        // Authenticates with the shared service account from SoapApiConfig, not
                        // the user's own password. This is the pattern for every call except
                        // sign-up.
                        httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                        // Debug dumps are off for this call and for GetFDReconciliation; the other
                        // calls enable them.
                        httpTransport.debug = false;
                        try {
                            String soap_action = SoapApiConfig.getSoapBaseAction() + "FetchProjectsByUserID";

                            httpTransport.call(soap_action, envelope);

                            SoapObject response = (SoapObject) envelope.getResponse();

                            SoapObject root = (SoapObject) response.getProperty(0);
                            SoapObject getUserDetails1 = (SoapObject) root.getProperty("FetchProjectsByUserID");
                            SoapPrimitive getUserDetails2 = (SoapPrimitive) getUserDetails1.getProperty("FetchProjectsByUserID");
                            JSONObject jsonObject = new JSONObject(getUserDetails2.toString());
                            _response = jsonObject.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        subscriber.onNext(_response);
                        subscriber.onCompleted();
                    }
                });
        return myObservable2;
    }

    /**
     * Fetches the activities of a department, caches them locally and emits the JSON. This is the
     * only method that reports failure through onError rather than by emitting null.
     */
    @Override
    public Observable<String> departmentActivities(final reqGetActivities reqGetActivities) {
        Observable<String> myObservable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                PdConnectInternet pdConnectInternet = new PdConnectInternet();
                // Sends the department id as the single deptId parameter.
                SoapObject request = new SoapObject(SoapApiConfig.getNAMESPACE(), "GetActivities");
                PropertyInfo userNameProp = new PropertyInfo();
                userNameProp.setName("deptId");
                userNameProp.setValue(reqGetActivities.getDepartmentId());
                request.addProperty(userNameProp);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                httpTransport.debug = true;
                try {
                    String soap_action = SoapApiConfig.getSoapBaseAction() + "GetActivities";
                    httpTransport.call(soap_action, envelope);
                    SoapObject response = (SoapObject) envelope.getResponse();
                    SoapObject root = (SoapObject) response.getProperty(0);
                    SoapObject getUserDetails1 = (SoapObject) root.getProperty("GetActivities");
                    SoapPrimitive getUserDetails2 = (SoapPrimitive) getUserDetails1.getProperty("GetActivities");
                    JSONObject jsonObject = new JSONObject(getUserDetails2.toString());
                    // A fresh ActivitiesRepo is built from the context on each subscription rather
                    // than injected.
                    ActivitiesRepo activitiesRepo = new ActivitiesRepo(context);
                    // The activities are persisted before emission, so subscribers can read them
                    // from the repository as soon as onNext arrives.
                    activitiesRepo.insert(jsonObject);
                    String _response = jsonObject.toString();
                    // onNext and onCompleted are inside the try, so an exception at any earlier
                    // step skips both and goes to onError instead.
                    subscriber.onNext(_response);
                    subscriber.onCompleted();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // The "Unauthorized" case is only logged here; it is not mapped to a special
                    // value as in sign-up. The exception itself still reaches the subscriber.
                    if ("Unauthorized".equals(exception.getMessage())) {
                        Log.i("Unauthorized","true");
                    }
                    // Subscribers to this Observable need an error handler, since RxJava 1 raises
                    // an error-not-implemented exception when onError arrives without one.
                    subscriber.onError(exception);
                }

            }
        });
        return myObservable;
    }

    /**
     * Fetches deliverables for the department id read from getDepartment_id and emits the JSON
     * unchanged. Nothing is stored, and any failure yields null followed by completion.
     */
    @Override
    public Observable<String> atsDeliverables(final reqGetATSDeliverables deliverables) {

        Observable<String> deliverableObservable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                PdConnectInternet pdConnectInternet = new PdConnectInternet();
                String _response = null;
                // The operation name GetATSDeliverables is also used for the soap action and both
                // unwrap lookups, so all four occurrences must stay identical.
                SoapObject request = new SoapObject(SoapApiConfig.getNAMESPACE(), "GetATSDeliverables");
                PropertyInfo userNameProp = new PropertyInfo();
                userNameProp.setName("deptId");
                userNameProp.setValue(deliverables.getDepartment_id());
                request.addProperty(userNameProp);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                httpTransport.debug = true;
                try {
                    String soap_action = SoapApiConfig.getSoapBaseAction() + "GetATSDeliverables";
                    httpTransport.call(soap_action, envelope);
                    SoapObject response = (SoapObject) envelope.getResponse();

                    SoapObject root = (SoapObject) response.getProperty(0);
                    SoapObject getUserDetails1 = (SoapObject) root.getProperty("GetATSDeliverables");
                    SoapPrimitive getUserDetails2 = (SoapPrimitive) getUserDetails1.getProperty("GetATSDeliverables");
                    JSONObject jsonObject = new JSONObject(getUserDetails2.toString());
                    _response = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });


        return deliverableObservable;
    }

    /**
     * Requests the holiday list for a year, location and week, for example year Y, location L and
     * week 12. It emits the JSON, or null on failure.
     */
    @Override
    public Observable<String> GetHolidayList(final reqGetHolidays reqGetHolidays) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                PdConnectInternet pdConnectInternet = new PdConnectInternet();
                String _response = null;
                SoapObject request = new SoapObject(SoapApiConfig.getNAMESPACE(), "GetHolidayList");
                PropertyInfo userNameProp = new PropertyInfo();
                // The same PropertyInfo variable is reassigned for each parameter. addProperty
                // keeps insertion order, so year, location and weekno appear in the XML in that
                // order.
                userNameProp.setName("year");
                userNameProp.setValue(reqGetHolidays.getYear());
                request.addProperty(userNameProp);
                userNameProp = new PropertyInfo();
                userNameProp.setName("location");
                userNameProp.setValue(reqGetHolidays.getUser_location());
                request.addProperty(userNameProp);
                userNameProp = new PropertyInfo();
                userNameProp.setName("weekno");
                userNameProp.setValue(reqGetHolidays.getWeek());
                request.addProperty(userNameProp);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                httpTransport.debug = true;
                try {
                    String soap_action = SoapApiConfig.getSoapBaseAction() + "GetHolidayList";
                    httpTransport.call(soap_action, envelope);
                    SoapObject response = (SoapObject) envelope.getResponse();
                    SoapObject root = (SoapObject) response.getProperty(0);
                    // The request and soap action use GetHolidayList, but the response elements
                    // are looked up as getHolidayList. getProperty matches names exactly, so a
                    // mismatch throws and the call emits null.
                    SoapObject getUserDetails1 = (SoapObject) root.getProperty("getHolidayList");
                    SoapPrimitive getUserDetails2 = (SoapPrimitive) getUserDetails1.getProperty("getHolidayList");
                    JSONObject jsonObject = new JSONObject(getUserDetails2.toString());

                    _response = jsonObject.toString();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Looks up gateways for a single project code passed as projectCode and emits the resulting
     * JSON, or null if any step fails.
     */
    @Override
    public Observable<String> GetGatewaysByProjectCode(final reqGetGatewaysByProjectCode reqGetGatewaysByProjectCode) {
        Observable<String> deliverableObservable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                PdConnectInternet pdConnectInternet = new PdConnectInternet();
                String _response = null;
                SoapObject request = new SoapObject(SoapApiConfig.getNAMESPACE(), "GetGatewaysByProjectCode");
                PropertyInfo userNameProp = new PropertyInfo();
                userNameProp.setName("projectCode");
                userNameProp.setValue(reqGetGatewaysByProjectCode.getProjectCode());
                request.addProperty(userNameProp);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                httpTransport.debug = true;
                try {
                    String soap_action = SoapApiConfig.getSoapBaseAction() + "GetGatewaysByProjectCode";
                    httpTransport.call(soap_action, envelope);
                    SoapObject response = (SoapObject) envelope.getResponse();

                    SoapObject root = (SoapObject) response.getProperty(0);
                    SoapObject getUserDetails1 = (SoapObject) root.getProperty("GetGatewaysByProjectCode");
                    SoapPrimitive getUserDetails2 = (SoapPrimitive) getUserDetails1.getProperty("GetGatewaysByProjectCode");
                    JSONObject jsonObject = new JSONObject(getUserDetails2.toString());
                    _response = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });


        return deliverableObservable;
    }

    /**
     * Requests per-user timesheet details for one week, year and sector. The remote operation is
     * GetFDTimesheetDetails, not a name derived from this method's name.
     */
    @Override
    public Observable<String> GetFDReconciliation(final reqGetFDReconciliation reqGetFDReconciliation) {
        Observable<String> deliverableObservable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                PdConnectInternet pdConnectInternet = new PdConnectInternet();
                String _response = null;
                SoapObject request = new SoapObject(SoapApiConfig.getNAMESPACE(), "GetFDTimesheetDetails");

                // Four parameters are added in the order userId, weekno, year, sector, all read
                // from the request argument.
                PropertyInfo userNameProp = new PropertyInfo();
                userNameProp.setName("userId");
                userNameProp.setValue(reqGetFDReconciliation.getUserId());
                request.addProperty(userNameProp);
                userNameProp = new PropertyInfo();
                userNameProp.setName("weekno");
                userNameProp.setValue(reqGetFDReconciliation.getWeekno());
                request.addProperty(userNameProp);
                userNameProp = new PropertyInfo();
                userNameProp.setName("year");
                userNameProp.setValue(reqGetFDReconciliation.getYear());
                request.addProperty(userNameProp);
                userNameProp = new PropertyInfo();
                userNameProp.setName("sector");
                userNameProp.setValue(reqGetFDReconciliation.getSector());
                request.addProperty(userNameProp);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                httpTransport.debug = false;
                try {
                    String soap_action = SoapApiConfig.getSoapBaseAction() + "GetFDTimesheetDetails";
                    httpTransport.call(soap_action, envelope);
                    SoapObject response = (SoapObject) envelope.getResponse();
                    SoapObject root = (SoapObject) response.getProperty(0);
                    SoapObject getUserDetails1 = (SoapObject) root.getProperty("GetFDTimesheetDetails");
                    SoapPrimitive getUserDetails2 = (SoapPrimitive) getUserDetails1.getProperty("GetFDTimesheetDetails");
                    JSONObject jsonObject = new JSONObject(getUserDetails2.toString());
                    _response = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return deliverableObservable;
    }

    /**
     * Requests reconciliation data for a user id and week number. The operation is spelled
     * GetATSReconcilation in all four places, which is the spelling the service must expose.
     */
    @Override
    public Observable<String> GetATSReconciliation(final reqGetATSReconciliation reqGetATSReconciliation) {
        Observable<String> deliverableObservable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                PdConnectInternet pdConnectInternet = new PdConnectInternet();
                String _response = null;
                SoapObject request = new SoapObject(SoapApiConfig.getNAMESPACE(), "GetATSReconcilation");
                PropertyInfo userNameProp = new PropertyInfo();
                userNameProp.setName("userId");
                userNameProp.setValue(reqGetATSReconciliation.getUserId());
                request.addProperty(userNameProp);
                userNameProp = new PropertyInfo();
                userNameProp.setName("weekno");
                userNameProp.setValue(reqGetATSReconciliation.getWeekno());
                request.addProperty(userNameProp);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                httpTransport.debug = true;
                try {
                    String soap_action = SoapApiConfig.getSoapBaseAction() + "GetATSReconcilation";
                    httpTransport.call(soap_action, envelope);
                    SoapObject response = (SoapObject) envelope.getResponse();
                    SoapObject root = (SoapObject) response.getProperty(0);
                    SoapObject getUserDetails1 = (SoapObject) root.getProperty("GetATSReconcilation");
                    SoapPrimitive getUserDetails2 = (SoapPrimitive) getUserDetails1.getProperty("GetATSReconcilation");
                    JSONObject jsonObject = new JSONObject(getUserDetails2.toString());
                    _response = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return deliverableObservable;
    }

    /**
     * Fetches unplanned projects. The request argument is never read, so every caller receives the
     * same query regardless of what it passes.
     */
    @Override
    public Observable<String> GetFDUnplannedProjects(final reqGetFDUnplannedProjects reqGetFDUnplannedProjects) {
        Observable<String> deliverableObservable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                PdConnectInternet pdConnectInternet = new PdConnectInternet();
                String _response = null;
                SoapObject request = new SoapObject(SoapApiConfig.getNAMESPACE(), "GetFDUnplannedProjects");
                PropertyInfo userNameProp = new PropertyInfo();
                userNameProp.setName("sector");
                // The sector value is a fixed literal here rather than a field of the request
                // object.
                userNameProp.setValue("");
                request.addProperty(userNameProp);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                httpTransport.debug = true;
                try {
                    String soap_action = SoapApiConfig.getSoapBaseAction() + "GetFDUnplannedProjects";
                    httpTransport.call(soap_action, envelope);
                    SoapObject response = (SoapObject) envelope.getResponse();
                    SoapObject root = (SoapObject) response.getProperty(0);
                    SoapObject getUserDetails1 = (SoapObject) root.getProperty("GetFDUnplannedProjects");
                    SoapPrimitive getUserDetails2 = (SoapPrimitive) getUserDetails1.getProperty("GetFDUnplannedProjects");
                    JSONObject jsonObject = new JSONObject(getUserDetails2.toString());
                    _response = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return deliverableObservable;
    }

    /**
     * Fetches unplanned projects for a hard-coded sector "PTD"; the request argument is not read.
     */
    @Override
    public Observable<String> GetATSUnplannedProjects(final reqGetATSUnplannedProjects reqGetATSUnplannedProjects) {
        Observable<String> deliverableObservable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                PdConnectInternet pdConnectInternet = new PdConnectInternet();
                String _response = null;
                // The operation is spelled GetATSUnPlannedProjects, with a capital P in "Planned",
                // and the three other occurrences below use the same casing.
                SoapObject request = new SoapObject(SoapApiConfig.getNAMESPACE(), "GetATSUnPlannedProjects");
                PropertyInfo userNameProp = new PropertyInfo();
                userNameProp.setName("sector");
                userNameProp.setValue("PTD");
                request.addProperty(userNameProp);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                httpTransport.debug = true;
                try {
                    String soap_action = SoapApiConfig.getSoapBaseAction() + "GetATSUnPlannedProjects";
                    httpTransport.call(soap_action, envelope);
                    SoapObject response = (SoapObject) envelope.getResponse();
                    SoapObject root = (SoapObject) response.getProperty(0);
                    SoapObject getUserDetails1 = (SoapObject) root.getProperty("GetATSUnPlannedProjects");
                    SoapPrimitive getUserDetails2 = (SoapPrimitive) getUserDetails1.getProperty("GetATSUnPlannedProjects");
                    JSONObject jsonObject = new JSONObject(getUserDetails2.toString());
                    _response = jsonObject.toString();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return deliverableObservable;
    }

    /**
     * Fetches the systems for one department id. The operation name GetAtsSystem differs in case
     * from this method's name, and it is the operation name that must match the service.
     */
    @Override
    public Observable<String> GetAtSSystem(final reqGetATSSystems reqGetATSSystems) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                PdConnectInternet pdConnectInternet = new PdConnectInternet();
                String _response = null;
                SoapObject request = new SoapObject(SoapApiConfig.getNAMESPACE(), "GetAtsSystem");
                PropertyInfo userNameProp = new PropertyInfo();
                userNameProp.setName("deptId");
                userNameProp.setValue(reqGetATSSystems.getDeptId());
                request.addProperty(userNameProp);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                httpTransport.debug = true;
                try {
                    String soap_action = SoapApiConfig.getSoapBaseAction() + "GetAtsSystem";
                    httpTransport.call(soap_action, envelope);
                    SoapObject response = (SoapObject) envelope.getResponse();
                    SoapObject root = (SoapObject) response.getProperty(0);
                    SoapObject getUserDetails1 = (SoapObject) root.getProperty("GetAtsSystem");
                    SoapPrimitive getUserDetails2 = (SoapPrimitive) getUserDetails1.getProperty("GetAtsSystem");
                    JSONObject jsonObject = new JSONObject(getUserDetails2.toString());
                    _response = jsonObject.toString();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Requests tests for one department and one system, sending deptId then systemcode, and emits
     * the JSON, or null on failure.
     */
    @Override
    public Observable<String> GetATSDvpTest(final reqGetATSDvpTest reqGetATSDvpTest) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                PdConnectInternet pdConnectInternet = new PdConnectInternet();
                String _response = null;
                SoapObject request = new SoapObject(SoapApiConfig.getNAMESPACE(), "GetAtsDvpTest");
                PropertyInfo userNameProp = new PropertyInfo();
                userNameProp.setName("deptId");
                userNameProp.setValue(reqGetATSDvpTest.getDeptId());
                request.addProperty(userNameProp);
                userNameProp = new PropertyInfo();
                userNameProp.setName("systemcode");
                userNameProp.setValue(reqGetATSDvpTest.getSystemcode());
                request.addProperty(userNameProp);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                httpTransport.debug = true;
                try {
                    String soap_action = SoapApiConfig.getSoapBaseAction() + "GetAtsDvpTest";
                    httpTransport.call(soap_action, envelope);
                    SoapObject response = (SoapObject) envelope.getResponse();

                    SoapObject root = (SoapObject) response.getProperty(0);
                    SoapObject getUserDetails1 = (SoapObject) root.getProperty("GetAtsDvpTest");
                    SoapPrimitive getUserDetails2 = (SoapPrimitive) getUserDetails1.getProperty("GetAtsDvpTest");
                    JSONObject jsonObject = new JSONObject(getUserDetails2.toString());
                    _response = jsonObject.toString();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                subscriber.onNext(_response);
                subscriber.onCompleted();

            }
        });

        return observable;
    }

    /**
     * Fetches offerings with a fixed deptId value. The request argument is not used, so every
     * caller gets the same result.
     */
    @Override
    public Observable<String> GetOfferings(final reqGetOfferings reqGetOfferings) {
        Observable<String> deliverableObservable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                PdConnectInternet pdConnectInternet = new PdConnectInternet();
                String _response = null;
                SoapObject request = new SoapObject(SoapApiConfig.getNAMESPACE(), "GetOfferings");
                PropertyInfo userNameProp = new PropertyInfo();
                userNameProp.setName("deptId");
                userNameProp.setValue("");
                request.addProperty(userNameProp);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                httpTransport.debug = true;

                try {
                    String soap_action = SoapApiConfig.getSoapBaseAction() + "GetOfferings";
                    httpTransport.call(soap_action, envelope);
                    SoapObject response = (SoapObject) envelope.getResponse();
                    SoapObject root = (SoapObject) response.getProperty(0);
                    SoapObject getUserDetails1 = (SoapObject) root.getProperty("GetOfferings");
                    SoapPrimitive getUserDetails2 = (SoapPrimitive) getUserDetails1.getProperty("GetOfferings");
                    JSONObject jsonObject = new JSONObject(getUserDetails2.toString());
                    _response = jsonObject.toString();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return deliverableObservable;
    }

    /**
     * Performs no network call. It builds a UserRepo from the context, clears its database and
     * emits "1" before completing.
     */
    @Override
    public Observable<String> Logout() {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // A new UserRepo is constructed here instead of using the injected field. The
                // flush therefore goes through whatever database that constructor opens for this
                // context.
                UserRepo userRepo = new UserRepo(context);
                userRepo.flushDataBase();
                // "1" is emitted only after flushDataBase returns. An exception thrown by the
                // flush escapes call(), and Observable.create routes it to the subscriber's
                // onError.
                subscriber.onNext("1");
                subscriber.onCompleted();
            }
        });

        return observable;
    }
}
