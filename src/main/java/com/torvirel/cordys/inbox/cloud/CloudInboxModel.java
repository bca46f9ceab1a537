/*
 * Declares the inbox's remote operations. Each method takes one request entity from the
 * entities.request package and returns an rx Observable of String, so a caller gets the result by
 * subscribing rather than from a plain return value. The interface does not say how that String is
 * formed or in what order calls must be made. How each request is sent and what text is emitted
 * are left to the implementation.
 */
package com.torvirel.cordys.inbox.cloud;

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

import rx.Observable;

/**
 * Every operation has the same shape: one request object in, Observable<String> out. Callers
 * therefore subscribe or chain the same way whichever method they use. No checked exceptions are
 * declared on any of them.
 */
public interface CloudInboxModel {
    Observable<String> GetUpcomingTaskDetails(reqUpcomingTask req);
    Observable<String> CompleteSeekClarification(reqCompleteSeekClarification req);
    Observable<String> GetMyCompletedMyTaskDetails(reqGetCompletedTask req);
    Observable<String> GetSeekClarificationDocDetails(reqGetSeekClarificationDocDetails req);
    Observable<String> GetRemarksHistory(reqGetRemarksHistory req);
    Observable<String> GetMpdsProcDetails(reqGetMpdsProcDetails req);
    Observable<String> DownloadDocument( reqDownloadDocument req);
    Observable<String> GetEscalatedTasksforUser(reqEscalatedTasksForUsers req);
    Observable<String> SubmitSeekClarification(reqSubmitSeekClarification req);
    Observable<String> GetSeekClarificationByRefNo( reqGetSeekClarificationByRefNo req);
    Observable<String> MyCurrentTask( reqMyCurrentTask req);
    /**
     * GetPrHeaderDetails and GetPrNoDetails accept the same reqGetPrHeaderDetails type, so one
     * populated request object can be passed to either. Which of its fields each call reads is up
     * to the implementation.
     */
    Observable<String> GetPrHeaderDetails(reqGetPrHeaderDetails req);
    Observable<String> GetPrNoDetails(reqGetPrHeaderDetails req);
    Observable<String> GetPrAdvice(reqGetPrAdvice req);
    Observable<String> UpdatePrDetails(reqUpdatePrDetails req);
    Observable<String> GetLineItems(reqGetLineItems req);
    Observable<String> GetVerifyToken(reqVerifyToken req);
    /**
     * GetApprove and GetReject both take reqApproved, so the same populated request object can be
     * sent to either call.
     */
    Observable<String> GetApprove(reqApproved req);
    Observable<String> GetReject(reqApproved req);
    Observable<String> GetDocuments(reqGetDocuments req);


}
