/*
 * Turns each inbox request entity into a call to a remote SOAP service over NTLM-authenticated
 * HTTP, and in one case into a file download to external storage. Each public method returns a
 * cold RxJava Observable: nothing is sent until someone subscribes, and every subscription repeats
 * the connectivity check and the network call. Inside `call()` the steps are fixed. It checks
 * connectivity with PdConnectInternet, adds named properties to a SoapObject, wraps it in a SOAP
 * 1.1 envelope, posts it with SoapApiConfig's credentials, and flattens the reply into JSON text,
 * mostly through SoapApiResponseParser. The emitted string is that JSON, "401" for an exception
 * whose message is "Unauthorized", "OFFLINE" when no connection is reported, or null for any other
 * failure, and `onCompleted` always follows. The only shared state is the injected Context.
 */
package com.torvirel.cordys.models;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.torvirel.cordys.base.soap.SoapApiConfig;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqApproved;
import com.torvirel.cordys.inbox.cloud.entities.request.reqCompleteSeekClarification;
import com.torvirel.cordys.inbox.cloud.entities.request.reqDownloadDocument;
import com.torvirel.cordys.inbox.cloud.entities.request.reqEscalatedTasksForUsers;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetCompletedTask;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetDocuments;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetLineItems;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetMpdsProcDetails;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetPrAdvice;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetPrHeaderDetails;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetRemarksHistory;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetSeekClarificationByRefNo;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetSeekClarificationDocDetails;
import com.torvirel.cordys.inbox.cloud.entities.request.reqMyCurrentTask;
import com.torvirel.cordys.inbox.cloud.entities.request.reqSubmitSeekClarification;
import com.torvirel.cordys.inbox.cloud.entities.request.reqUpcomingTask;
import com.torvirel.cordys.inbox.cloud.entities.request.reqUpdatePrDetails;
import com.torvirel.cordys.inbox.cloud.entities.request.reqVerifyToken;
import com.torvirel.utilities.PdConnectInternet;
import com.torvirel.utilities.SoapApiResponseParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.inject.Inject;

import jcifs.http.NtlmHttpURLConnection;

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
 * Implementation of CloudInboxModel used through dependency injection. Most operations use
 * namespace 1 and the inbox URL. GetMpdsProcDetails, CompleteEmpdsTask,
 * GetSeekClarificationDocDetails, CompleteSeekClarification and SubmitSeekClarification use
 * namespace 2. UpdatePrDetails, MyCurrentTask and GetPrNoDetails post to `SoapApiConfig.getURL()`,
 * and the download reads from the document URL. Every SOAP action is built from the same inbox
 * base action.
 */
public class CloudInboxPRModelImpl implements CloudInboxModel {

    /**
     * The Context is used only for the `PdConnectInternet.isAvailable` check at the start of every
     * subscription. No other instance state exists, so one instance can serve concurrent
     * subscriptions.
     */
    private final Context context;

    @Inject
    public CloudInboxPRModelImpl(Context context) {
        this.context = context;
    }

    /**
     * Fetches the header of one PR by sending userId, prNo and pr_RefNO to GetPrHeaderDetails. The
     * returned Observable emits a single string and then completes. A new subscription sends a new
     * request rather than replaying the last result.
     */
    @Override
    public Observable<String> GetPrHeaderDetails(final reqGetPrHeaderDetails reqGetPrHeaderDetails) {
        // `Observable.create` defers all work into `call()`, which runs on the subscribing thread.
        // Android's default policy rejects network I/O on the main thread. That exception would
        // land in the catch below and surface as a null emission, so subscribers need a background
        // scheduler.
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                // `_response` starts as null and is only overwritten by a parsed reply, "401" or
                // "OFFLINE". A null reaching the subscriber therefore means a failure other than
                // those two named cases.
                String _response = null;
                // Connectivity is checked before anything is built. When `isAvailable` reports no
                // connection, the SOAP work is skipped entirely and the sentinel "OFFLINE" is
                // emitted.
                if (PdConnectInternet.isAvailable(context)) {
                    // The operation name given here becomes the request element inside namespace
                    // 1. It matches the suffix appended to the SOAP action in the try block, and
                    // both identify the same server operation.
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(), "GetPrHeaderDetails");    
                    // Each PropertyInfo becomes one child element of the request, named by
                    // `setName` and placed in the order added. The service reads these names,
                    // including the mixed-case pr_RefNO. Renaming a Java getter is harmless, but
                    // editing a name string changes what is sent.
                    PropertyInfo userIdProp = new PropertyInfo();
                    userIdProp.setName("userId");
                    userIdProp.setValue(reqGetPrHeaderDetails.getUserId());
                    request.addProperty(userIdProp);
                    PropertyInfo prNoProp = new PropertyInfo();
                    prNoProp.setName("prNo");
                    prNoProp.setValue(reqGetPrHeaderDetails.getPrNo());
                    request.addProperty(prNoProp);
                    PropertyInfo pr_refNoProp = new PropertyInfo();
                    pr_refNoProp.setName("pr_RefNO");
                    pr_refNoProp.setValue(reqGetPrHeaderDetails.getPr_refNo());
                    request.addProperty(pr_refNoProp);

                    // This is a SOAP 1.1 envelope. The `dotNet` flag switches ksoap2 to the
                    // serialization style ASP.NET web services expect, and the request object
                    // becomes the body.
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    // The transport posts to the inbox endpoint. A new transport is created per
                    // subscription, so nothing is pooled between calls.
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    // NTLM user and password come from SoapApiConfig. The two empty strings fill
                    // ksoap2's domain and workstation arguments.
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    // With `debug` on, ksoap2 keeps the raw request and response XML on the
                    // transport object. It is discarded when this method returns.
                    httpTransport.debug = true;
                    try {
                        // The SOAP action is the configured base action with the operation name
                        // appended. If the name string changes here, the request element on the
                        // line that creates the SoapObject must change too.
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "GetPrHeaderDetails";
                        // `call` blocks until the HTTP exchange finishes or fails. An
                        // authentication failure, timeout or SOAP fault surfaces here as an
                        // exception.
                        httpTransport.call(soap_action, envelope);
                        // `getResponse` returns the body's result and throws SoapFault for a fault
                        // reply. The cast assumes a structured SoapObject, so a primitive result
                        // raises ClassCastException. Both end in the catch with a null emission.
                        SoapObject response = (SoapObject) envelope.getResponse();
                        // The parser takes the raw response and the operation name through
                        // `parseSoapObject`. `fetch` then yields the JSONObject whose text becomes
                        // the emitted value.
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("GetPrHeaderDetails");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                // `onNext` and `onCompleted` run for every outcome and `onError` is never called.
                // Subscribers learn about failure only from the emitted string.
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }

        });
        return observable;
    }

    /**
     * Fetches the document list for a PR by sending refNo and prNo to GetDocuments on the inbox
     * endpoint. It uses the same connectivity, transport and result conventions as
     * GetPrHeaderDetails.
     */
    @Override
    public Observable<String> GetDocuments(final reqGetDocuments reqGetDocuments) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(), "GetDocuments");
                    // refNo is added before prNo here, the reverse of GetLineItems. Element order
                    // follows the order of `addProperty` calls.
                    PropertyInfo refNoProp = new PropertyInfo();
                    refNoProp.setName("refNo");
                    refNoProp.setValue(reqGetDocuments.getRefNo());
                    request.addProperty(refNoProp);
                    PropertyInfo prNoProp = new PropertyInfo();
                    prNoProp.setName("prNo");
                    prNoProp.setValue(reqGetDocuments.getPrNo());
                    request.addProperty(prNoProp);

                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    // The request's `toString` is logged at debug level before sending. ksoap2
                    // renders the property names and values in it, so the references appear in
                    // logcat.
                    Log.d("requestLog.....", "" + request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "GetDocuments";
                        httpTransport.call(soap_action, envelope);
                        // A structured reply is expected. A fault, or a reply that is not a
                        // SoapObject, ends in the catch and emits null.
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("GetDocuments");
                        JSONObject jsonObject = sARP.fetch();
                        // The JSON text is assigned only after parsing succeeds. A parser failure
                        // leaves `_response` null rather than partially filled.
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Fetches the seek-clarification records for one PR reference. A single element is sent to
     * GetSeekClarificationByRefNo in namespace 1.
     */
    @Override
    public Observable<String> GetSeekClarificationByRefNo(final reqGetSeekClarificationByRefNo reqGetSeekClarificationByRefNo) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(), "GetSeekClarificationByRefNo");
                    PropertyInfo refNoProp = new PropertyInfo();
                    // The local variable is called refNoProp, but the element name on the wire is
                    // prRefNo, matching the entity's `getPrRefNo`.
                    refNoProp.setName("prRefNo");
                    refNoProp.setValue(reqGetSeekClarificationByRefNo.getPrRefNo());
                    request.addProperty(refNoProp);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "GetSeekClarificationByRefNo";
                        // The action suffix and the operation name passed to the parser are both
                        // GetSeekClarificationByRefNo, matching the request element.
                        httpTransport.call(soap_action, envelope);
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("GetSeekClarificationByRefNo");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Fetches PR line items by sending prNo and then refNo to GetLineItems on the inbox endpoint.
     * The reply is parsed into JSON text like the other lookups.
     */
    @Override
    public Observable<String> GetLineItems(final reqGetLineItems reqGetLineItems) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(), "GetLineItems");
                    // prNo is added first, then refNo. That order is the reverse of GetDocuments,
                    // which takes the same pair.
                    PropertyInfo prNo = new PropertyInfo();
                    prNo.setName("prNo");
                    prNo.setValue(reqGetLineItems.getPrNo());
                    request.addProperty(prNo);

                    PropertyInfo refNoProp = new PropertyInfo();
                    refNoProp.setName("refNo");
                    refNoProp.setValue(reqGetLineItems.getRefNo());
                    request.addProperty(refNoProp);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "GetLineItems";
                        httpTransport.call(soap_action, envelope);
                        // Any reply that cannot be cast to SoapObject, or any exception from the
                        // parser, yields a null emission through the catch.
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("GetLineItems");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Sends a workflow and approval update for a PR to UpdatePrDetails. Nine fields are passed:
     * workflow and approval status, prNo, refNo, requestorId, comments, remarks status, instanceId
     * and statusTypeDefinition. The parsed reply is emitted as JSON text.
     */
    @Override
    public Observable<String> UpdatePrDetails(final reqUpdatePrDetails reqUpdatePrDetails) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(), "UpdatePrDetails");
                    // The nine properties are added in a fixed order. Each getter's current value
                    // is sent as-is, with no checks or defaults applied here.
                    PropertyInfo workflowStatus = new PropertyInfo();
                    workflowStatus.setName("workflowStatus");
                    workflowStatus.setValue(reqUpdatePrDetails.getWorkflowStatus());
                    request.addProperty(workflowStatus);

                    PropertyInfo prdApprovalStatus = new PropertyInfo();
                    prdApprovalStatus.setName("prdApprovalStatus");
                    prdApprovalStatus.setValue(reqUpdatePrDetails.getPrdApprovalStatus());
                    request.addProperty(prdApprovalStatus);

                    PropertyInfo prNo = new PropertyInfo();
                    prNo.setName("prNo");
                    prNo.setValue(reqUpdatePrDetails.getPrNo());
                    request.addProperty(prNo);

                    PropertyInfo refNo = new PropertyInfo();
                    refNo.setName("refNo");
                    refNo.setValue(reqUpdatePrDetails.getRefNo());
                    request.addProperty(refNo);

                    PropertyInfo requestorId = new PropertyInfo();
                    requestorId.setName("requestorId");
                    requestorId.setValue(reqUpdatePrDetails.getRequestorId());
                    request.addProperty(requestorId);

                    PropertyInfo comments = new PropertyInfo();
                    comments.setName("comments");
                    comments.setValue(reqUpdatePrDetails.getComments());
                    request.addProperty(comments);

                    PropertyInfo remarksStatus = new PropertyInfo();
                    remarksStatus.setName("remarksStatus");
                    remarksStatus.setValue(reqUpdatePrDetails.getRemarksStatus());
                    request.addProperty(remarksStatus);

                    PropertyInfo instanceId = new PropertyInfo();
                    instanceId.setName("instanceId");
                    instanceId.setValue(reqUpdatePrDetails.getInstanceId());
                    request.addProperty(instanceId);

                    PropertyInfo statusTypeDefinition = new PropertyInfo();
                    statusTypeDefinition.setName("statusTypeDefinition");
                    statusTypeDefinition.setValue(reqUpdatePrDetails.getStatusTypeDefinition());
                    request.addProperty(statusTypeDefinition);

                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    // The debug log of the request includes the comments text along with the
                    // identifiers.
                    Log.d("requestLog.....", "" + request);
                    // This method posts to `SoapApiConfig.getURL()`, not `getInboxUrl()`, while
                    // its SOAP action still uses the inbox base action. MyCurrentTask and
                    // GetPrNoDetails follow the same pattern.
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");

                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "UpdatePrDetails";
                        httpTransport.call(soap_action, envelope);
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        // The parser receives updatePrDetails with a lowercase first letter,
                        // unlike the action string built just above.
                        sARP.parseSoapObject("updatePrDetails");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                        // The parsed reply is logged at debug level before emission, so results
                        // show in logcat alongside the request log.
                        Log.d("responseLog.....", "" + _response);
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Fetches the remarks history of a PR by sending prNo and refNo to GetRemarksHistory on the
     * inbox endpoint.
     */
    @Override
    public Observable<String> GetRemarksHistory(final reqGetRemarksHistory reqGetRemarksHistory) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(), "GetRemarksHistory");
                    PropertyInfo prNo = new PropertyInfo();
                    prNo.setName("prNo");
                    prNo.setValue(reqGetRemarksHistory.getPrNo());
                    request.addProperty(prNo);
                    // Writes the reference number to standard output, which Android forwards to
                    // logcat under the System.out tag.
                    System.out.println("ref no.." + reqGetRemarksHistory.getRefNo());
                    PropertyInfo refNoProp = new PropertyInfo();
                    refNoProp.setName("refNo");
                    refNoProp.setValue(reqGetRemarksHistory.getRefNo());
                    request.addProperty(refNoProp);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);

                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");

                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "GetRemarksHistory";
                        httpTransport.call(soap_action, envelope);
                        // The remainder repeats the common flow: cast, parse under the operation
                        // name, serialize, or fall into the catch.
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("GetRemarksHistory");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Fetches the user's current tasks by sending userId and type to MyCurrentTask on the
     * `getURL()` endpoint. It is one of two methods that unwrap the reply by hand instead of using
     * SoapApiResponseParser. It expects the server to put JSON text inside the SOAP result.
     */
    @Override
    public Observable<String> MyCurrentTask(final reqMyCurrentTask reqMyCurrentTask) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(), "MyCurrentTask");
                    PropertyInfo userId = new PropertyInfo();
                    userId.setName("userId");
                    userId.setValue(reqMyCurrentTask.getUserId());
                    request.addProperty(userId);

                    PropertyInfo type = new PropertyInfo();
                    type.setName("type");
                    type.setValue(reqMyCurrentTask.getType());
                    request.addProperty(type);

                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    // The request is logged at debug level, including the userId and type values.
                    Log.d("requestLog", "" + request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "MyCurrentTask";
                        httpTransport.call(soap_action, envelope);
                        SoapObject response = (SoapObject) envelope.getResponse();
                        // Prints the whole response object to standard output, which reaches
                        // logcat.
                        System.out.println("sethu..." + response);
                        // Unwrapping walks three levels: the response's first child, then its
                        // child named MyCurrentTask, then that object's MyCurrentTask primitive
                        // holding JSON text. For example, a primitive whose text is {"count":2}
                        // leads to the emitted string {"count":2}. A missing level, or a child of
                        // the wrong type, throws into the catch and emits null.
                        SoapObject root = (SoapObject) response.getProperty(0);
                        SoapObject getDetails1 = (SoapObject) root.getProperty("MyCurrentTask");
                        SoapPrimitive getDetails2 = (SoapPrimitive) getDetails1.getProperty("MyCurrentTask");
                        // Parsing and re-serializing normalizes the text, dropping whitespace
                        // outside strings. It also makes sure only a JSON object is emitted, since
                        // a JSON array or plain text throws JSONException and ends as null.
                        JSONObject jsonObject = new JSONObject(getDetails2.toString());
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Looks up PR details by number on the `getURL()` endpoint using the header request entity.
     * Only prNo is sent, plus `getPr_refNo` under the element name refNo rather than pr_RefNO.
     * userId is not sent.
     */
    @Override
    public Observable<String> GetPrNoDetails(final reqGetPrHeaderDetails reqGetPrHeaderDetails) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(), "GetPrNoDetails");

                    PropertyInfo prNoProp = new PropertyInfo();
                    prNoProp.setName("prNo");
                    prNoProp.setValue(reqGetPrHeaderDetails.getPrNo());
                    request.addProperty(prNoProp);
                    PropertyInfo pr_refNoProp = new PropertyInfo();
                    pr_refNoProp.setName("refNo");
                    pr_refNoProp.setValue(reqGetPrHeaderDetails.getPr_refNo());
                    request.addProperty(pr_refNoProp);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    // Same endpoint choice as UpdatePrDetails, with the SOAP action still built
                    // from the inbox base action.
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getURL());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "GetPrNoDetails";
                        httpTransport.call(soap_action, envelope);
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("GetPrNoDetails");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Downloads one PR attachment into PDConnect/inbox/pr under external storage. The file is
     * streamed from a URL built from prNo and filename, with no SOAP involved. Nothing assigns
     * `_response` on the success path, so a completed download emits null. "401" and "OFFLINE"
     * follow the usual rules.
     */
    @Override
    public Observable<String> DownloadDocument(final reqDownloadDocument reqDownloadDocument) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    // The target directory is resolved under the device's external storage root.
                    // `mkdirs` creates missing parents, and its false return is not checked. If
                    // the directory cannot be made, the later FileOutputStream throws and the
                    // catch emits null.
                    String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
                    File folder = new File(extStorageDirectory, "PDConnect/inbox/pr");
                    folder.mkdirs();
                    // fFile joins the caller-supplied filename onto the folder. That name may
                    // contain separators or "..", which the canonical-path check below catches
                    // before any byte is written.
                    File fFile = new File(folder, reqDownloadDocument.getFilename());

                    // Example: a document base URL, prNo "123" and filename "quote.pdf" give the
                    // base followed by 123/quote.pdf. The filename is concatenated without URL
                    // encoding, so spaces or reserved characters are sent unchanged.
                    String download_url = SoapApiConfig.getDocUrl() + reqDownloadDocument.getPrNo() + "/" + reqDownloadDocument.getFilename();
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getDocUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        // Containment check on resolved paths. "a.pdf" resolves to
                        // .../inbox/pr/a.pdf and passes. "../x.pdf" resolves to .../inbox/x.pdf
                        // and is rejected. Appending the separator also rejects "../pr2/a.pdf",
                        // whose resolved path starts with .../inbox/pr but not .../inbox/pr/. A
                        // rejection throws IOException, which the catch turns into a null
                        // emission.
                        String folderPath = folder.getCanonicalPath();
                        if (!fFile.getCanonicalPath().startsWith(folderPath + File.separator)) {
                            throw new IOException("Invalid file name: " + reqDownloadDocument.getFilename());
                        }
                        // The cast needs `openConnection` to return jcifs' NTLM connection for
                        // this URL. If another connection class comes back, the ClassCastException
                        // is caught like any other error. `connect` opens the request before the
                        // stream is read.
                        NtlmHttpURLConnection urlConnection = (NtlmHttpURLConnection)new URL(download_url).openConnection();
                        urlConnection.connect();
                        InputStream inputStream = urlConnection.getInputStream();
                        // The nested try/finally blocks close the file stream before the network
                        // stream. The input stream is still closed if creating the
                        // FileOutputStream throws. An existing file with the same name is
                        // overwritten from the start.
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(fFile);
                            try {
                                // `getContentLength` returns -1 when the server sends no length.
                                // The value is only logged and does not limit the read loop.
                                int totalSize = urlConnection.getContentLength();
                                Log.d("totalsize",String.valueOf(totalSize));
                                byte[] buffer = new byte[1024];
                                int bufferLength;
                                long total = 0;
                                // Each read fills at most 1024 bytes and blocks until data arrives
                                // or the stream ends, when it returns -1 and the loop stops. A
                                // 2,500-byte file might arrive as 1024, 1024 and 452 bytes, and
                                // total would end at 2,500.
                                while ((bufferLength = inputStream.read(buffer)) > 0) {
                                    total += bufferLength;
                                    fileOutputStream.write(buffer, 0, bufferLength);
                                }
                            } finally {
                                fileOutputStream.close();
                            }
                        } finally {
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        // The stack trace is printed for every failure, including Unauthorized,
                        // before the message check. A download interrupted midway can leave a
                        // partial file on disk.
                        e.printStackTrace();
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Fetches MPDS process details by sending a single Refno element to GetMpdsProcDetails in
     * namespace 2, on the inbox endpoint.
     */
    @Override
    public Observable<String> GetMpdsProcDetails(final reqGetMpdsProcDetails reqGetMpdsProcDetails) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace2(), "GetMpdsProcDetails");
                    PropertyInfo prNoProp = new PropertyInfo();
                    // The variable is called prNoProp, but the element sent is Refno, filled from
                    // `getRefno`.
                    prNoProp.setName("Refno");
                    prNoProp.setValue(reqGetMpdsProcDetails.getRefno());
                    request.addProperty(prNoProp);

                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "GetMpdsProcDetails";
                        httpTransport.call(soap_action, envelope);
                        // The namespace-2 reply is parsed the same way as namespace-1 replies,
                        // keyed by the operation name.
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("GetMpdsProcDetails");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Fetches upcoming tasks through the GetUpcomingTasks operation. Six filters are sent:
     * projectName, taskStatus, dueDateFrm, dueDateTo, role and tokenId. The Java method name
     * differs from the operation name, which is what the action string and parser use.
     */
    @Override
    public Observable<String> GetUpcomingTaskDetails(final reqUpcomingTask reqUpcomingTask) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(), "GetUpcomingTasks");
                    PropertyInfo projectName = new PropertyInfo();
                    projectName.setName("projectName");
                    projectName.setValue(reqUpcomingTask.getProjectName());
                    request.addProperty(projectName);
                    PropertyInfo taskStatus = new PropertyInfo();
                    taskStatus.setName("taskStatus");
                    taskStatus.setValue(reqUpcomingTask.getTaskStatus());
                    request.addProperty(taskStatus);
                    // The due-date bounds are passed as the entity returns them. No formatting or
                    // range check happens here, so the caller fixes the format the service reads.
                    PropertyInfo dueDateFrm = new PropertyInfo();
                    dueDateFrm.setName("dueDateFrm");
                    dueDateFrm.setValue(reqUpcomingTask.getDueDateFrm());
                    request.addProperty(dueDateFrm);
                    PropertyInfo dueDateTo = new PropertyInfo();
                    dueDateTo.setName("dueDateTo");
                    dueDateTo.setValue(reqUpcomingTask.getDueDateTo());
                    request.addProperty(dueDateTo);
                    PropertyInfo role = new PropertyInfo();
                    role.setName("role");
                    role.setValue(reqUpcomingTask.getRole());
                    request.addProperty(role);
                    // tokenId travels as an ordinary body element alongside the filters. The NTLM
                    // credentials on the transport are separate from it.
                    PropertyInfo tokenId = new PropertyInfo();
                    tokenId.setName("tokenId");
                    tokenId.setValue(reqUpcomingTask.getTokenId());
                    request.addProperty(tokenId);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "GetUpcomingTasks";
                        httpTransport.call(soap_action, envelope);
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("GetUpcomingTasks");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Fetches completed tasks by sending GetCompletedTasks the same six filter fields as the
     * upcoming-task query. Only the operation name and the entity type differ.
     */
    @Override
    public Observable<String> GetMyCompletedMyTaskDetails(final reqGetCompletedTask reqGetCompletedTask) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(), "GetCompletedTasks");
                    PropertyInfo projectName = new PropertyInfo();
                    projectName.setName("projectName");
                    projectName.setValue(reqGetCompletedTask.getProjectName());
                    request.addProperty(projectName);
                    PropertyInfo taskStatus = new PropertyInfo();
                    taskStatus.setName("taskStatus");
                    taskStatus.setValue(reqGetCompletedTask.getTaskStatus());
                    request.addProperty(taskStatus);
                    PropertyInfo dueDateFrm = new PropertyInfo();
                    dueDateFrm.setName("dueDateFrm");
                    dueDateFrm.setValue(reqGetCompletedTask.getDueDateFrm());
                    request.addProperty(dueDateFrm);
                    PropertyInfo dueDateTo = new PropertyInfo();
                    dueDateTo.setName("dueDateTo");
                    dueDateTo.setValue(reqGetCompletedTask.getDueDateTo());
                    request.addProperty(dueDateTo);
                    PropertyInfo role = new PropertyInfo();
                    role.setName("role");
                    role.setValue(reqGetCompletedTask.getRole());
                    request.addProperty(role);
                    PropertyInfo tokenId = new PropertyInfo();
                    tokenId.setName("tokenId");
                    tokenId.setValue(reqGetCompletedTask.getTokenId());
                    request.addProperty(tokenId);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "GetCompletedTasks";
                        httpTransport.call(soap_action, envelope);
                        // The reply flows through the parser under GetCompletedTasks. The emitted
                        // JSON's shape is whatever the parser builds for that name.
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("GetCompletedTasks");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Fetches tasks escalated for a user through GetEscalatedTasksforUser. It sends project and
     * status filters, the due-date range, role, task owner, task role, the owner's manager and the
     * owner's HOD, nine fields in all. No tokenId is included, unlike the upcoming and completed
     * queries.
     */
    @Override
    public Observable<String> GetEscalatedTasksforUser(final reqEscalatedTasksForUsers reqEscalatedTasksForUsers) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(), "GetEscalatedTasksforUser");
                    PropertyInfo projectName = new PropertyInfo();
                    projectName.setName("projectName");
                    projectName.setValue(reqEscalatedTasksForUsers.getProjectName());
                    request.addProperty(projectName);
                    PropertyInfo taskStatus = new PropertyInfo();
                    taskStatus.setName("taskStatus");
                    taskStatus.setValue(reqEscalatedTasksForUsers.getTaskStatus());
                    request.addProperty(taskStatus);
                    PropertyInfo dueDateFrm = new PropertyInfo();
                    dueDateFrm.setName("dueDateFrm");
                    dueDateFrm.setValue(reqEscalatedTasksForUsers.getDueDateFrm());
                    request.addProperty(dueDateFrm);
                    PropertyInfo dueDateTo = new PropertyInfo();
                    dueDateTo.setName("dueDateTo");
                    dueDateTo.setValue(reqEscalatedTasksForUsers.getDueDateTo());
                    request.addProperty(dueDateTo);
                    PropertyInfo role = new PropertyInfo();
                    role.setName("role");
                    role.setValue(reqEscalatedTasksForUsers.getRole());
                    request.addProperty(role);
                    // The four owner-related elements follow the shared filters. Element order on
                    // the wire matches this sequence of `addProperty` calls.
                    PropertyInfo taskOwner = new PropertyInfo();
                    taskOwner.setName("taskOwner");
                    taskOwner.setValue(reqEscalatedTasksForUsers.getTaskOwner());
                    request.addProperty(taskOwner);
                    PropertyInfo taskRole = new PropertyInfo();
                    taskRole.setName("taskRole");
                    taskRole.setValue(reqEscalatedTasksForUsers.getTaskRole());
                    request.addProperty(taskRole);
                    PropertyInfo taskOwnerManager = new PropertyInfo();
                    taskOwnerManager.setName("taskOwnerManager");
                    taskOwnerManager.setValue(reqEscalatedTasksForUsers.getTaskOwnerManager());
                    request.addProperty(taskOwnerManager);
                    PropertyInfo taskOwnerHOD = new PropertyInfo();
                    taskOwnerHOD.setName("taskOwnerHOD");
                    taskOwnerHOD.setValue(reqEscalatedTasksForUsers.getTaskOwnerHOD());
                    request.addProperty(taskOwnerHOD);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "GetEscalatedTasksforUser";
                        httpTransport.call(soap_action, envelope);
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("GetEscalatedTasksforUser");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Sends GetPrAdvice ten fields. They cover the requestor details, advisor id and name, the
     * requestor's and the advisor's remarks, prNo, prRefNo, advReplyDate, advRefNo and
     * instance_r_taskID. The parsed reply is emitted as JSON text.
     */
    @Override
    public Observable<String> GetPrAdvice(final reqGetPrAdvice reqGetPrAdvice) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(), "GetPrAdvice");
                    PropertyInfo requestorDetails = new PropertyInfo();
                    requestorDetails.setName("requestorDetails");
                    requestorDetails.setValue(reqGetPrAdvice.getRequestorDetails());
                    request.addProperty(requestorDetails);
                    PropertyInfo advisorId = new PropertyInfo();
                    advisorId.setName("advisorId");
                    advisorId.setValue(reqGetPrAdvice.getAdvisorId());
                    request.addProperty(advisorId);
                    PropertyInfo advisorName = new PropertyInfo();
                    advisorName.setName("advisorName");
                    advisorName.setValue(reqGetPrAdvice.getAdvisorName());
                    request.addProperty(advisorName);
                    PropertyInfo reqRemarks = new PropertyInfo();
                    reqRemarks.setName("reqRemarks");
                    reqRemarks.setValue(reqGetPrAdvice.getReqRemarks());
                    request.addProperty(reqRemarks);
                    PropertyInfo advRemarks = new PropertyInfo();
                    advRemarks.setName("advRemarks");
                    advRemarks.setValue(reqGetPrAdvice.getAdvRemarks());
                    request.addProperty(advRemarks);
                    PropertyInfo prNo = new PropertyInfo();
                    prNo.setName("prNo");
                    prNo.setValue(reqGetPrAdvice.getPrNo());
                    request.addProperty(prNo);
                    PropertyInfo prRefNo = new PropertyInfo();
                    prRefNo.setName("prRefNo");
                    prRefNo.setValue(reqGetPrAdvice.getPrRefNo());
                    request.addProperty(prRefNo);
                    PropertyInfo advReplyDate = new PropertyInfo();
                    advReplyDate.setName("advReplyDate");
                    advReplyDate.setValue(reqGetPrAdvice.getAdvReplyDate());
                    request.addProperty(advReplyDate);
                    PropertyInfo advRefNo = new PropertyInfo();
                    advRefNo.setName("advRefNo");
                    advRefNo.setValue(reqGetPrAdvice.getAdvRefNo());
                    request.addProperty(advRefNo);
                    // The element name instance_r_taskID keeps its exact mixed case, since the
                    // service matches on the name string.
                    PropertyInfo instance_r_taskID = new PropertyInfo();
                    instance_r_taskID.setName("instance_r_taskID");
                    instance_r_taskID.setValue(reqGetPrAdvice.getInstance_r_taskID());
                    request.addProperty(instance_r_taskID);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "GetPrAdvice";
                        httpTransport.call(soap_action, envelope);
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("GetPrAdvice");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Completes an approval step by sending CompleteEmpdsTask in namespace 2 with twelve fields
     * from the reqApproved entity. The reply is unwrapped by hand rather than through the parser.
     * GetReject takes the same entity type.
     */
    @Override
    public Observable<String> GetApprove(final reqApproved reqApproved) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace2(), "CompleteEmpdsTask");
                    PropertyInfo AppRefNo = new PropertyInfo();
                    AppRefNo.setName("AppRefNo");
                    AppRefNo.setValue(reqApproved.getAppRefNo());
                    request.addProperty(AppRefNo);
                    PropertyInfo AAHRefNo = new PropertyInfo();
                    AAHRefNo.setName("AAHRefNo");
                    AAHRefNo.setValue(reqApproved.getAAHRefNo());
                    request.addProperty(AAHRefNo);
                    PropertyInfo StageNo = new PropertyInfo();
                    StageNo.setName("StageNo");
                    StageNo.setValue(reqApproved.getStageNo());
                    request.addProperty(StageNo);
                    PropertyInfo InstanceId = new PropertyInfo();
                    InstanceId.setName("InstanceId");
                    InstanceId.setValue(reqApproved.getInstanceId());
                    request.addProperty(InstanceId);
                    // The element names here, such as AplicationName and HistrySatatus, are sent
                    // exactly as written. The getters feeding them use different spellings, and
                    // only the setName strings reach the service.
                    PropertyInfo ApplicationName = new PropertyInfo();
                    ApplicationName.setName("AplicationName");
                    ApplicationName.setValue(reqApproved.getApplicationName());
                    request.addProperty(ApplicationName);
                    PropertyInfo WorkFlowRemarks = new PropertyInfo();
                    WorkFlowRemarks.setName("WorkFlowRemarks");
                    WorkFlowRemarks.setValue(reqApproved.getWorkFlowRemarks());
                    request.addProperty(WorkFlowRemarks);
                    PropertyInfo LogInUser = new PropertyInfo();
                    LogInUser.setName("LogInUser");
                    LogInUser.setValue(reqApproved.getLogInUser());
                    request.addProperty(LogInUser);
                    PropertyInfo ApprStatus = new PropertyInfo();
                    ApprStatus.setName("ApprStatus");
                    ApprStatus.setValue(reqApproved.getApprStatus());
                    request.addProperty(ApprStatus);
                    PropertyInfo AAHStatus = new PropertyInfo();
                    AAHStatus.setName("AAHStatus");
                    AAHStatus.setValue(reqApproved.getAAHStatus());
                    request.addProperty(AAHStatus);
                    PropertyInfo DocId = new PropertyInfo();
                    DocId.setName("DocId");
                    DocId.setValue(reqApproved.getDocId());
                    request.addProperty(DocId);
                    PropertyInfo DocRev = new PropertyInfo();
                    DocRev.setName("DocRev");
                    DocRev.setValue(reqApproved.getDocRev());
                    request.addProperty(DocRev);
                    PropertyInfo HistrySatatus = new PropertyInfo();
                    HistrySatatus.setName("HistrySatatus");
                    HistrySatatus.setValue(reqApproved.getHistrySatatus());
                    request.addProperty(HistrySatatus);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    // The request is logged at debug level, including the remarks and login user
                    // values.
                    Log.d("requestLog", "" + request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "CompleteEmpdsTask";
                        httpTransport.call(soap_action, envelope);
                        SoapObject response = (SoapObject) envelope.getResponse();
                        // Unwrapping takes the first child three times: the response, then its
                        // first child, then that child's first property. That property's text must
                        // be a JSON object; for example, text {"status":"ok"} is emitted as
                        // {"status":"ok"}. Anything else throws into the catch and emits null.
                        SoapObject root = (SoapObject) response.getProperty(0);

                        SoapObject root1 = (SoapObject) root.getProperty(0);
                        _response = new JSONObject(root1.getProperty(0).toString()).toString();

                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }


        });
        return observable;
    }

    /**
     * Sends GetMpdsTaskIdByInstanceId in namespace 1 with seven fields from the reqApproved
     * entity. These are InstanceId, AppRefNo, ahhRefNo from `getAAHRefNo`, WorkFlowRemarks,
     * workflowStatus, AppStatus from `getApprStatus`, and requestorId. The parsed reply is emitted
     * as JSON text.
     */
    @Override
    public Observable<String> GetReject(final reqApproved reqApproved) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(), "GetMpdsTaskIdByInstanceId");
                    // The local variable names, from projectName to taskRole, carry no meaning
                    // here. Only each `setName` string and the getter next to it decide what is
                    // sent.
                    PropertyInfo projectName = new PropertyInfo();
                    projectName.setName("InstanceId");
                    projectName.setValue(reqApproved.getInstanceId());
                    request.addProperty(projectName);
                    PropertyInfo taskStatus = new PropertyInfo();
                    taskStatus.setName("AppRefNo");
                    taskStatus.setValue(reqApproved.getAppRefNo());
                    request.addProperty(taskStatus);
                    PropertyInfo dueDateFrm = new PropertyInfo();
                    dueDateFrm.setName("ahhRefNo");
                    dueDateFrm.setValue(reqApproved.getAAHRefNo());
                    request.addProperty(dueDateFrm);
                    PropertyInfo dueDateTo = new PropertyInfo();
                    dueDateTo.setName("WorkFlowRemarks");
                    dueDateTo.setValue(reqApproved.getWorkFlowRemarks());
                    request.addProperty(dueDateTo);
                    PropertyInfo role = new PropertyInfo();
                    role.setName("workflowStatus");
                    role.setValue(reqApproved.getWorkflowStatus());
                    request.addProperty(role);
                    PropertyInfo taskOwner = new PropertyInfo();
                    taskOwner.setName("AppStatus");
                    taskOwner.setValue(reqApproved.getApprStatus());
                    request.addProperty(taskOwner);
                    PropertyInfo taskRole = new PropertyInfo();
                    taskRole.setName("requestorId");
                    taskRole.setValue(reqApproved.getRequestorId());
                    request.addProperty(taskRole);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    Log.d("requestLog", "" + request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "GetMpdsTaskIdByInstanceId";
                        httpTransport.call(soap_action, envelope);
                        // The reply is parsed under GetMpdsTaskIdByInstanceId, the same name as
                        // the action suffix and the request element.
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("GetMpdsTaskIdByInstanceId");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Sends userId and userName to VerifyUserToken and emits the parsed reply as JSON text. How
     * the result is read is up to the subscriber; nothing here inspects it.
     */
    @Override
    public Observable<String> GetVerifyToken(final reqVerifyToken reqVerifyToken) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(), "VerifyUserToken");
                    PropertyInfo projectName = new PropertyInfo();
                    projectName.setName("userId");
                    projectName.setValue(reqVerifyToken.getUserId());
                    request.addProperty(projectName);
                    PropertyInfo taskStatus = new PropertyInfo();
                    taskStatus.setName("userName");
                    taskStatus.setValue(reqVerifyToken.getUserName());
                    request.addProperty(taskStatus);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "VerifyUserToken";
                        httpTransport.call(soap_action, envelope);
                        // A fault from the service, such as a rejected token, ends in the catch.
                        // If its message is not "Unauthorized", the subscriber gets null.
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("VerifyUserToken");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * Fetches document details for a seek-clarification entry. SUBREFNO and DOCTYPE are sent to
     * GetSeekClarificationDocDetails in namespace 2.
     */
    @Override
    public Observable<String> GetSeekClarificationDocDetails(final reqGetSeekClarificationDocDetails reqGetSeekClarificationDocDetails) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace2(), "GetSeekClarificationDocDetails");
                    PropertyInfo SUBREFNO = new PropertyInfo();
                    SUBREFNO.setName("SUBREFNO");
                    SUBREFNO.setValue(reqGetSeekClarificationDocDetails.getSUBREFNO());
                    request.addProperty(SUBREFNO);
                    PropertyInfo DOCTYPE = new PropertyInfo();
                    DOCTYPE.setName("DOCTYPE");
                    DOCTYPE.setValue(reqGetSeekClarificationDocDetails.getDOCTYPE());
                    request.addProperty(DOCTYPE);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    // The debug log shows both element values before the call.
                    Log.d("requestLog", "" + request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "GetSeekClarificationDocDetails";
                        httpTransport.call(soap_action, envelope);
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("GetSeekClarificationDocDetails");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }

        });
        return observable;
    }

    /**
     * Completes a seek-clarification step by sending five fields to CompleteSeekClarification in
     * namespace 2: ASCRefNo, InstanceID, LoginUser, Remarks and Status.
     */
    @Override
    public Observable<String> CompleteSeekClarification(final reqCompleteSeekClarification reqCompleteSeekClarification) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                     SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace2(), "CompleteSeekClarification");
                     if(reqCompleteSeekClarification.getType() == 2)
                     {
                        request = new SoapObject(SoapApiConfig.getInboxNamespace2(), "CompleteSeekClarification");
                     }
                    // The five properties are added after the request object is fixed, so they
                    // always land in the final SoapObject.
                    PropertyInfo ASCRefNo = new PropertyInfo();
                    ASCRefNo.setName("ASCRefNo");
                    ASCRefNo.setValue(reqCompleteSeekClarification.getASCRefNo());
                    request.addProperty(ASCRefNo);
                    PropertyInfo InstanceID = new PropertyInfo();
                    InstanceID.setName("InstanceID");
                    InstanceID.setValue(reqCompleteSeekClarification.getInstanceID());
                    request.addProperty(InstanceID);
                    PropertyInfo LoginUser = new PropertyInfo();
                    LoginUser.setName("LoginUser");
                    LoginUser.setValue(reqCompleteSeekClarification.getLoginUser());
                    request.addProperty(LoginUser);
                    PropertyInfo Remarks = new PropertyInfo();
                    Remarks.setName("Remarks");
                    Remarks.setValue(reqCompleteSeekClarification.getRemarks());
                    request.addProperty(Remarks);
                    PropertyInfo Status = new PropertyInfo();
                    Status.setName("Status");
                    Status.setValue(reqCompleteSeekClarification.getStatus());
                    request.addProperty(Status);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "CompleteSeekClarification";
                        httpTransport.call(soap_action, envelope);
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("CompleteSeekClarification");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        // Non-Unauthorized exceptions print their stack trace here, unlike most
                        // methods, but still leave `_response` null for the subscriber.
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        } else {
                            e.printStackTrace();
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }

        });
        return observable;
    }

    /**
     * Submits a seek-clarification query by sending AppRefNo, UserId, RqeryRemarks and Status to
     * SubmitSeekClarification in namespace 2. The parsed reply is emitted as JSON text.
     */
    @Override
    public Observable<String> SubmitSeekClarification(final reqSubmitSeekClarification reqSubmitSeekClarification) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                new PdConnectInternet();
                String _response = null;
                if (PdConnectInternet.isAvailable(context)) {
                    SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace2(), "SubmitSeekClarification");
                    PropertyInfo AppRefNo = new PropertyInfo();
                    AppRefNo.setName("AppRefNo");
                    AppRefNo.setValue(reqSubmitSeekClarification.getAppRefNo());
                    request.addProperty(AppRefNo);
                    PropertyInfo UserId = new PropertyInfo();
                    UserId.setName("UserId");
                    UserId.setValue(reqSubmitSeekClarification.getUserId());
                    request.addProperty(UserId);
                    // The element name RqeryRemarks is sent exactly as written, matching the
                    // entity's `getRqeryRemarks`.
                    PropertyInfo RqeryRemarks = new PropertyInfo();
                    RqeryRemarks.setName("RqeryRemarks");
                    RqeryRemarks.setValue(reqSubmitSeekClarification.getRqeryRemarks());
                    request.addProperty(RqeryRemarks);
                    PropertyInfo Status = new PropertyInfo();
                    Status.setName("Status");
                    Status.setValue(reqSubmitSeekClarification.getStatus());
                    request.addProperty(Status);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
                    httpTransport.setCredentials(SoapApiConfig.getUSERNAME(), SoapApiConfig.getPASSWORD(), "", "");
                    httpTransport.debug = true;
                    try {
                        String soap_action = SoapApiConfig.getInboxSoapBaseAction() + "SubmitSeekClarification";
                        httpTransport.call(soap_action, envelope);
                        // A reply that is not a structured SoapObject ends in the catch and emits
                        // null, like the other parser-based methods.
                        SoapObject response = (SoapObject) envelope.getResponse();
                        SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                        sARP.parseSoapObject("SubmitSeekClarification");
                        JSONObject jsonObject = sARP.fetch();
                        _response = jsonObject.toString();
                    } catch (Exception e) {
                        if ("Unauthorized".equals(e.getMessage())) {
                            Log.i("Unauthorized", "true");
                            _response = "401";
                        }
                    }
                } else {
                    _response = "OFFLINE";
                }
                subscriber.onNext(_response);
                subscriber.onCompleted();
            }

        });
        return observable;
    }
}
